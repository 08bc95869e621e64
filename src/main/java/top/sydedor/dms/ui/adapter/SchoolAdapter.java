/*
 * Shows the grade and name of each subject in one SchoolCategory. Tapping a subject opens
 * CourseFilterActivity with the Subject passed as a parcelable. The subject list is fixed when the
 * adapter is built from the category.
 */
package top.sydedor.dms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.SchoolCategory;
import top.sydedor.dms.model.pojo.Subject;
import top.sydedor.dms.ui.activity.CourseFilterActivity;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * The subjects of one school category. A subject opens the course filter for it.
 */
public class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.SubjectViewHolder> {

    private Context mContext;
    private List<Subject> subjects;

    public SchoolAdapter(Context context, SchoolCategory category) {
        mContext = context;
        // A category with null subjects gets an empty list, so getItemCount returns 0 instead of
        // throwing.
        subjects = category.getSubjects() == null ? new ArrayList<Subject>() : category.getSubjects();
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_school, parent, false);
        return new SubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SubjectViewHolder holder, int position) {
        Subject subject = subjects.get(position);
        holder.txtGrade.setText(subject.getGrade());
        holder.txtName.setText(subject.getName());

        // The bundle is built per bind, so a tap opens the subject this holder was last bound to.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("subject", subject);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for this cast. The tapped row is the view handed
                // to the transition.
                CommonUtil.startActivity((Activity) mContext, holder.itemView, CourseFilterActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {
        TextView txtGrade;
        TextView txtName;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            txtGrade = itemView.findViewById(R.id.txt_grade);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }
}
