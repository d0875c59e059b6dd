/*
 * Keeps one process-wide list of activities that callers register and unregister, so that a group
 * of open screens can be finished at once. getInstance creates the shared instance lazily under
 * the class lock, but the list operations themselves take no lock.
 */
package app.util2;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public  class ActivityStack {

    public  static ActivityStack instance;
    public List<Activity> activities;

    public static synchronized ActivityStack getInstance(){
        if(instance == null){
            instance = new ActivityStack();
        }
        return instance;
    }

    public ActivityStack(){
        activities = new LinkedList<Activity>();
    }

    ///////////////////////////////////////////////////////////////////////////
    ///////////////普通方法////////////////
    ///////////////////////////////////////////////////////////////////////////

    public  void addActivity(Activity activity){
        //将传入的Activity压栈
        if (activities != null){
            // Duplicates are not filtered out, so an activity added twice needs two removeActivity
            // calls to leave the list.
            activities.add(activity);
        }
    }

    public void finishActivitiesExcept(Class<? extends Activity> excluded) {
        //关闭除指定类型外的Activity
        if (activities != null){
            for (Activity activity : activities) {
                // The match is on the exact runtime class, so a subclass of excluded is still
                // finished.
                if (activity.getClass().equals(excluded)) {
                    continue;
                }

                if (activity.isFinishing()) {
                    continue;
                }

                // finish() only requests closing; the activity stays in this list until
                // removeActivity is called for it.
                activity.finish();
            }
        }
    }

    public void removeActivity(Activity activity){
        //移除指定Activity
        if (activities != null){
            activities.remove(activity);
        }
    }

    public void finishAll(){
        //关闭所有Activity
        if (activities != null){
            for (Activity activity : activities){
                if (activity != null && !activity.isFinishing()){
                    activity.finish();
                }
            }
        }
    }
}
