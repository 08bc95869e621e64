/*
 * Course list for the second school category, index 1.
 */
package top.sydedor.dms.ui.fragment;

public class SchoolJuniorFragment extends SchoolCourseFragment {
    @Override
    protected void initLevel() {
        mType = 2;
    }
}
