package top.sydedor.dms.ui.widget;

/**
 * Implemented by the activity that shows a CommentDialogFragment; receives the text to send.
 */
public interface DialogFragmentDataCallback {

    void setCommentText(String commentTextTemp);
}
