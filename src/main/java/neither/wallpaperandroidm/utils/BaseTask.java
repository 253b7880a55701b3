/*
 * Abstract base that adds nothing to CallbackTask; subclasses still supply the background work.
 */
package neither.wallpaperandroidm.utils;

import android.content.Context;

public abstract class BaseTask extends CallbackTask {
    
    protected BaseTask(Context context){
        super(context);
    }

}
