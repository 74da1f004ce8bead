package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad networks' full-screen video: a plain Dialog shared by the four ad SDK
 * stand-ins in stubs/. No video is played; button1 is the viewer's click on the ad, button2 the
 * viewer closing it.
 */
public class AdScreen {

    public static void show(final Activity activity, final String title, final Runnable onClick, final Runnable onClose) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(activity);
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                TextView text = new TextView(activity);
                text.setText(title);
                layout.addView(text);
                layout.addView(button(activity, android.R.id.button1, "点击", onClick));
                layout.addView(button(activity, android.R.id.button2, "关闭", new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        onClose.run();
                    }
                }));
                dialog.setContentView(layout);
                dialog.show();
            }
        });
    }

    private static Button button(Activity activity, int id, String text, final Runnable onPress) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPress.run();
            }
        });
        return button;
    }
}
