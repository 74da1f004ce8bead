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
                Button click = new Button(activity);
                click.setId(android.R.id.button1);
                click.setText("点击");
                click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.run();
                    }
                });
                layout.addView(click);
                Button close = new Button(activity);
                close.setId(android.R.id.button2);
                close.setText("关闭");
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        onClose.run();
                    }
                });
                layout.addView(close);
                dialog.setContentView(layout);
                dialog.show();
            }
        });
    }
}
