/*
 * Flattens a list of chapters, each holding sections, into one RecyclerView list. getItemCount
 * sums the chapters' section counts, and onBindViewHolder walks the same sizes to turn a flat
 * position back into a chapter and an index. The highlighted section is marked by the value 11 in
 * its deleted field. next() rewrites that field on every section and redraws everything, and a tap
 * posts the Section object itself on the bus.
 */
package top.sydedor.dms.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.pojo.LessonContent;
import top.sydedor.dms.model.pojo.Section;

/**
 * The lesson's contents, one row per section, with the chapter name above each chapter's first
 * section. The current section (deleted == 11) is highlighted. Tapping a section posts it on the
 * bus for CourseDetailActivity to play or open.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.SectionViewHolder> {

    /**
     * The marker written into Section's deleted field; any other value means not current.
     */
    private static final int CURRENT = 11;

    private Context mContext;
    private List<LessonContent> contents;

    public ContentAdapter(Context context, List<LessonContent> contents) {
        mContext = context;
        this.contents = contents;
    }

    /**
     * Moves the highlight to the section with the same id.
     */
    public void next(Section section) {
        for (LessonContent content : contents) {
            for (Section s : content.getLessonSections()) {
                // Every section is rewritten, so the old highlight is cleared in the same pass;
                // ids are compared, so a Section object from another list still matches.
                s.setDeleted(s.getId() == section.getId() ? CURRENT : 0);
            }
        }
        // The whole list is redrawn because the old and new highlighted rows can be anywhere.
        notifyDataSetChanged();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_content, parent, false);
        return new SectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // Finds the chapter holding this row and the section's index in it.
        int chapter = 0;
        int index = position;
        // For chapters of 3 and 2 sections and position 4: 4 >= 3 gives index 1 in chapter 1, and
        // 1 < 2 stops there. A chapter with no sections has size 0 and is always skipped.
        while (index >= contents.get(chapter).getLessonSections().size()) {
            index -= contents.get(chapter).getLessonSections().size();
            chapter++;
        }
        LessonContent content = contents.get(chapter);
        final Section section = content.getLessonSections().get(index);

        if (index == 0) {
            holder.txtChapter.setVisibility(View.VISIBLE);
            holder.txtChapter.setText(content.getName());
        } else {
            holder.txtChapter.setVisibility(View.GONE);
        }
        holder.txtName.setText(section.getName());
        // Type 0 is labelled as a video, and every other type as an exercise.
        holder.txtType.setText(section.getType() == 0 ? "视频" : "练习");
        // Colors are set on every bind, because a recycled holder may still carry the highlight.
        int color = section.getDeleted() == CURRENT ? R.color.colorPrimary : R.color.black;
        holder.txtName.setTextColor(mContext.getResources().getColor(color));
        holder.llSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppService.getBus().post(section);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This must sum the same section lists that onBindViewHolder walks, or the walk runs past
        // the last chapter.
        int count = 0;
        for (LessonContent content : contents) {
            count += content.getLessonSections().size();
        }
        return count;
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView txtChapter;
        TextView txtName;
        TextView txtType;
        LinearLayout llSection;

        public SectionViewHolder(View itemView) {
            super(itemView);
            txtChapter = itemView.findViewById(R.id.txt_chapter);
            txtName = itemView.findViewById(R.id.txt_name);
            txtType = itemView.findViewById(R.id.txt_type);
            llSection = itemView.findViewById(R.id.ll_section);
        }
    }
}
