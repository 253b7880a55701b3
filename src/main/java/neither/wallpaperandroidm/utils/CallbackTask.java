/*
 * Runs background work through AsyncTask and reports the outcome to an optional TaskCallback.
 * Subclasses call recordError during the work to mark failure. onPostExecute then calls onFailure
 * or onSuccess, then onComplete, and skips every callback if the task was cancelled.
 */
package neither.wallpaperandroidm.utils;

import android.content.Context;
import android.os.AsyncTask;

public abstract class CallbackTask extends AsyncTask{

	private Context context = null;
	protected TaskCallback callback;
	private Throwable error = null;
	private boolean failed = false;
	private boolean finished = false;
	protected CallbackTask(Context context){
		this.context = context;
	}

	public final CallbackTask setCallback(TaskCallback callback){
		this.callback = callback;
		return this;
	}

	protected final void recordError(Throwable e){
	    failed = true;
	    error = e;
	}


	@Override
    protected final void onPostExecute(Object result){
	    finished = true;
		if(!isCancelled() && callback != null){
			if(failed){
			    callback.onFailure(error);
			    // After a failure onComplete receives null rather than the result.
			    callback.onComplete(null);
			}else{
			    callback.onSuccess(result);
			    callback.onComplete(result);
			}
		}
	}



	@Override
	protected void onProgressUpdate(Object... values) {
	    if(callback != null) callback.onProgress(values[0]);
	}


}
