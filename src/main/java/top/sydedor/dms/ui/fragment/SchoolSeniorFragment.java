/*
 * Course list for the third school category, index 2.
 */
package top.sydedor.dms.ui.fragment;

public class SchoolSeniorFragment extends SchoolCourseFragment {
    @Override
    protected void initLevel(){
        mType = 3;
    }
}
