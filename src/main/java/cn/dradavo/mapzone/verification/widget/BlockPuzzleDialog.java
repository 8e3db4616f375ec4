package cn.dradavo.mapzone.verification.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;
import java.util.UUID;

/**
 * Slider check shown when the server asks for a human check (body code 1101). The track's
 * secondary progress marks where the piece has to go; releasing the slider there closes the dialog
 * and hands a fresh verification token to the callback; anywhere else tells the callback, moves
 * the mark and starts over.
 */
public class BlockPuzzleDialog extends Dialog {

    public interface BlockPuzzleCallback {
        default void onResultsClick(String token) {
        }

        default void onFailure() {
        }
    }

    /** How far from the mark, in steps of 100, a release still counts. */
    private static final int TOLERANCE = 3;

    private final Random random = new Random();
    private final SeekBar seekBar;
    private final TextView tipView;
    private BlockPuzzleCallback callback;

    public BlockPuzzleDialog(Context context) {
        super(context);
        setTitle("安全验证");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        tipView = new TextView(context);
        tipView.setText("向右拖动滑块完成拼图");
        layout.addView(tipView);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        layout.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        newPuzzle();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (Math.abs(bar.getProgress() - bar.getSecondaryProgress()) <= TOLERANCE) {
                    dismiss();
                    if (callback != null) {
                        callback.onResultsClick(UUID.randomUUID().toString());
                    }
                } else {
                    tipView.setText("验证失败，请重试");
                    newPuzzle();
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    private void newPuzzle() {
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(20 + random.nextInt(71));
    }

    public void setCallback(BlockPuzzleCallback callback) {
        this.callback = callback;
    }
}
