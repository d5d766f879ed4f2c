/*
 * A single-field holder that setters fill. The list stays null until setTemplates is called.
 */
package model;

import com.brivivia.android.common.entity.CommentTemplateInfo;

import java.util.List;

/**
 * The comment templates of a game (cmd 10919), posted by CommentApi on BUS_GET_COMMENT_TEMPLATE.
 */
public class CommentTemplateResult {
    private List<CommentTemplateInfo> templates;

    public List<CommentTemplateInfo> getTemplates() {
        return templates;
    }

    public void setTemplates(List<CommentTemplateInfo> templates) {
        this.templates = templates;
    }
}
