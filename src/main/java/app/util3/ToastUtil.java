/*
 * Shows messages in one shared custom toast centered on screen, reusing a single Toast across
 * calls. Each show call posts a delayed message to a main-thread handler that cancels the toast
 * after 1500 ms, and earlier pending messages are removed first, so only the latest call sets the
 * deadline.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hi.life.App;
import com.hi.life.R;

public class ToastUtil {

    /**
     * Created lazily by the first main-thread show call and reused afterwards, so later calls only
     * change its text.
     */
    public static Toast toast;
    public static Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message code 100 is the cancel signal posted by both showToast overloads.
            if(msg.what==100){
                cancelToast();
            }
        }
    };

    /**
     * 显示短时间的Toast
     *
     * @param message
     */
    public static void showToast(String message) {
        // 只在主线程中显示Toast
        if(Looper.myLooper() == Looper.getMainLooper()) {
            if (toast == null) {
                toast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);
                View toastView = LayoutInflater.from(App.getInstance()).inflate(R.layout.spawn_toast_layout, null);
                toast.setView(toastView);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }

            ((TextView) toast.getView().findViewById(R.id.toast_text)).setText(message);
            toast.show();
        }

        // This part runs even off the main thread, so a call from another thread shows nothing but
        // still restarts the 1500 ms cancel timer.
        handler.removeMessages(100);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(100, 1500);
        }
    }

    /**
     * Same flow as the string version, but the text is looked up from a resource id through the
     * application context.
     */
    public static void showToast(int messageId){
        if(Looper.myLooper() == Looper.getMainLooper()) {
            if (toast == null) {
                toast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);
                View toastView = LayoutInflater.from(App.getInstance()).inflate(R.layout.spawn_toast_layout, null);
                toast.setView(toastView);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }

            ((TextView) toast.getView().findViewById(R.id.toast_text)).setText(App.getInstance().getResources().getString(messageId));
            toast.show();
        }

        handler.removeMessages(100);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(100, 1500);
        }
    }

    public static void cancelToast(){
        if(toast!=null){
            toast.cancel();
        }
    }
}
