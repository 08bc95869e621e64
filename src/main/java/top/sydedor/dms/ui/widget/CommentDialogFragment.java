package top.sydedor.dms.ui.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renterel.dms.R;

/**
 * Comment input bar shown at the bottom of the screen. Send hands the text to the host activity,
 * which must implement DialogFragmentDataCallback. One instance may be shown again and again.
 */
public class CommentDialogFragment extends DialogFragment {

    /**
     * Kept in a field because it is set before the dialog's views exist.
     */
    private String mEditHint;
    private EditText mEditComment;

    public void setEditHint(String editHint) {
        mEditHint = editHint;
        if (mEditComment != null) {
            mEditComment.setHint(editHint);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comment);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        mEditComment = dialog.findViewById(R.id.edit_comment);
        TextView txtSend = dialog.findViewById(R.id.txt_send);
        mEditComment.setHint(mEditHint);
        txtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditComment.getText().toString();
                if (getActivity() instanceof DialogFragmentDataCallback) {
                    ((DialogFragmentDataCallback) getActivity()).setCommentText(text);
                }
                // An empty comment keeps the bar open; the host shows the tip.
                if (text.trim().length() > 0) {
                    mEditComment.setText("");
                    dismiss();
                }
            }
        });
        return dialog;
    }
}
