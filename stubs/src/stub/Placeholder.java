/*
 * Stand-in helper shared by the two ad SDK stand-ins (TT and SQ): the placeholder that they show
 * in place of a real ad, and the main-looper handler that they call back on. Not part of either SDK.
 */
package stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Placeholder {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * One solid block of color with the word "Ad": onShow runs once, after it first reaches a
     * window; a click on it runs onClick; a corner label ("Skip", "x"), when given, runs onCorner.
     */
    public static FrameLayout make(Context context, int color, Runnable onShow, Runnable onClick,
                                   String corner, Runnable onCorner) {
        FrameLayout block = new FrameLayout(context);
        block.setBackgroundColor(color);
        block.addView(label(context, "Ad", onClick), new FrameLayout.LayoutParams(-1, -1));
        if (corner != null) {
            TextView cornerLabel = label(context, corner, onCorner);
            cornerLabel.setBackgroundColor(Color.DKGRAY);
            block.addView(cornerLabel, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        block.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    MAIN.post(onShow);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return block;
    }

    /** White text on what lies below it; a click runs onClick. */
    public static TextView label(Context context, String text, Runnable onClick) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setPadding(16, 8, 16, 8);
        label.setOnClickListener(v -> onClick.run());
        return label;
    }

    /** Shows view in a Dialog over activity; its dismissal, by the user or by dismiss(), runs onDismiss. */
    public static Dialog dialog(Activity activity, View view, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }

    /** Takes dialog away, if there is one, without running its onDismiss. */
    public static void close(Dialog dialog) {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }

    /** Takes view out of its parent, if it has one. */
    public static void remove(View view) {
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
    }
}
