/*
 * Course list for the first school category, index 0.
 */
package top.sydedor.dms.ui.fragment;

public class SchoolPrimaryFragment extends SchoolCourseFragment {
    @Override
    protected void initLevel() {
        mType = 1;
    }
}
