/*
 * Binds the views of a recipe detail layout to the fields of a RecipeDetailView and sends its
 * clicks to one handler. The constructor looks up each required child of the root view by id,
 * casts it and stores it on the target. For eight clickable views it also keeps the untyped view
 * in a field here and attaches a debouncing listener that calls target.onViewClicked. unbind
 * undoes this in reverse: it nulls the target's view fields, removes the listeners through the
 * kept views, then lets the superclass clear its own bindings. Bind once and unbind once, because
 * a second unbind throws.
 */
package com.hi.life.recipe.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;
import com.jude.rollviewpager.RollPagerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecipeDetailView_ViewBinding extends ViewImpl_ViewBinding {
    /**
     * The bound object, which stays set until unbind. Null means the bindings are already cleared,
     * and unbind checks for that.
     */
    public RecipeDetailView target;

    /**
     * This and the seven View fields below hold the same instances as the target's typed fields.
     * They are kept here so unbind can still remove each click listener after it has nulled the
     * target's fields.
     */
    public View collectCbView;

    public View finishedPictureImgView;

    public View writeCommentTxtView;

    public View moreCommentTxtView;

    public View backImgView;

    public View shareImgView;

    public View commentTxtView;

    public View writeCommentLayoutView;

    public RecipeDetailView_ViewBinding(final RecipeDetailView target, View view) {
        // The base binding runs first against the same root view, so its fields on the target are
        // set before these.
        super(target, view);
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is missing from the layout or
        // has another type, and the quoted field name goes into the message, so a layout change
        // fails at bind time rather than later with a null.
        target.coverPagerView = Utils.findRequiredViewAsType(view, R.id.cover_pager_view, "field 'coverPagerView'", RollPagerView.class);
        target.titleTxt = Utils.findRequiredViewAsType(view, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.collectCountTxt = Utils.findRequiredViewAsType(view, R.id.collect_count_txt, "field 'collectCountTxt'", TextView.class);
        target.browseCountTxt = Utils.findRequiredViewAsType(view, R.id.browse_count_txt, "field 'browseCountTxt'", TextView.class);
        // Clickable views are first looked up untyped so that one instance can be cast into the
        // target's field and also kept here for listener removal. The description names both the
        // field and the method, so a failure message shows both uses.
        View collectCbView = Utils.findRequiredView(view, R.id.collect_cb, "field 'collectCb' and method 'onViewClicked'");
        target.collectCb = Utils.castView(collectCbView, R.id.collect_cb, "field 'collectCb'", CheckBox.class);
        this.collectCbView = collectCbView;
        // ButterKnife's DebouncingOnClickListener ignores more clicks until the main thread runs
        // its posted re-enable, so a fast double tap calls the handler once.
        collectCbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All eight clickable views share this one handler, so the target has to tell them
                // apart by the view it receives, for example by its id.
                target.onViewClicked(view);
            }
        });
        target.starCountTxt = Utils.findRequiredViewAsType(view, R.id.star_count_txt, "field 'starCountTxt'", TextView.class);
        target.cookingMethodTxt = Utils.findRequiredViewAsType(view, R.id.cooking_method_txt, "field 'cookingMethodTxt'", TextView.class);
        target.tasteTxt = Utils.findRequiredViewAsType(view, R.id.taste_txt, "field 'tasteTxt'", TextView.class);
        target.cokkingTimeTxt = Utils.findRequiredViewAsType(view, R.id.cokking_time_txt, "field 'cokkingTimeTxt'", TextView.class);
        target.introTxt = Utils.findRequiredViewAsType(view, R.id.intro_txt, "field 'introTxt'", TextView.class);
        target.copyCountTxt = Utils.findRequiredViewAsType(view, R.id.copy_count_txt, "field 'copyCountTxt'", TextView.class);
        target.mainMaterialList = Utils.findRequiredViewAsType(view, R.id.main_material_list, "field 'mainMaterialList'", RecyclerView.class);
        target.assistantMaterialList = Utils.findRequiredViewAsType(view, R.id.assistant_material_list, "field 'assistantMaterialList'", RecyclerView.class);
        target.stepsList = Utils.findRequiredViewAsType(view, R.id.steps_list, "field 'stepsList'", RecyclerView.class);
        // The finished picture image is both a bound ImageView and a click target, so it follows
        // the same untyped-lookup-then-cast pattern as the collect checkbox.
        View finishedPictureImgView = Utils.findRequiredView(view, R.id.finished_picture_img, "field 'finishedPictureImg' and method 'onViewClicked'");
        target.finishedPictureImg = Utils.castView(finishedPictureImgView, R.id.finished_picture_img, "field 'finishedPictureImg'", ImageView.class);
        this.finishedPictureImgView = finishedPictureImgView;
        finishedPictureImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.finishedPictureList = Utils.findRequiredViewAsType(view, R.id.finished_picture_list, "field 'finishedPictureList'", RecyclerView.class);
        target.cooking_skill_txt = Utils.findRequiredViewAsType(view, R.id.cooking_skill_txt, "field 'cooking_skill_txt'", TextView.class);
        target.cooking_skill_layout = Utils.findRequiredViewAsType(view, R.id.cooking_skill_layout, "field 'cooking_skill_layout'", LinearLayout.class);
        target.scoreRate = Utils.findRequiredViewAsType(view, R.id.score_rate, "field 'scoreRate'", RatingBar.class);
        // The write-comment text, the more-comment text, the back and share images, the comment
        // text and the write-comment layout below all repeat this pattern and forward to the same
        // onViewClicked.
        View writeCommentTxtView = Utils.findRequiredView(view, R.id.write_comment_txt, "field 'writeCommentTxt' and method 'onViewClicked'");
        target.writeCommentTxt = Utils.castView(writeCommentTxtView, R.id.write_comment_txt, "field 'writeCommentTxt'", TextView.class);
        this.writeCommentTxtView = writeCommentTxtView;
        writeCommentTxtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.commentList = Utils.findRequiredViewAsType(view, R.id.comment_list, "field 'commentList'", RecyclerView.class);
        View moreCommentTxtView = Utils.findRequiredView(view, R.id.more_comment_txt, "field 'moreCommentTxt' and method 'onViewClicked'");
        target.moreCommentTxt = Utils.castView(moreCommentTxtView, R.id.more_comment_txt, "field 'moreCommentTxt'", TextView.class);
        this.moreCommentTxtView = moreCommentTxtView;
        moreCommentTxtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.relateClassify = Utils.findRequiredViewAsType(view, R.id.relate_classify, "field 'relateClassify'", RecyclerView.class);
        target.recommendRecipeList = Utils.findRequiredViewAsType(view, R.id.recommend_recipe_list, "field 'recommendRecipeList'", RecyclerView.class);
        target.recommend_recipe_layout = Utils.findRequiredViewAsType(view, R.id.recommend_recipe_layout, "field 'recommend_recipe_layout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.topTitleTxt = Utils.findRequiredViewAsType(view, R.id.top_title_txt, "field 'topTitleTxt'", TextView.class);
        View backImgView = Utils.findRequiredView(view, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(backImgView, R.id.back_img, "field 'backImg'", ImageView.class);
        this.backImgView = backImgView;
        backImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View shareImgView = Utils.findRequiredView(view, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(shareImgView, R.id.share_img, "field 'shareImg'", ImageView.class);
        this.shareImgView = shareImgView;
        shareImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        // The comment input is bound without a listener. Only the comment_txt view next to it
        // reacts to clicks.
        target.comment_edt = Utils.findRequiredViewAsType(view, R.id.comment_edt, "field 'comment_edt'", EditText.class);
        View commentTxtView = Utils.findRequiredView(view, R.id.comment_txt, "field 'comment_txt' and method 'onViewClicked'");
        target.comment_txt = Utils.castView(commentTxtView, R.id.comment_txt, "field 'comment_txt'", TextView.class);
        this.commentTxtView = commentTxtView;
        commentTxtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View writeCommentLayoutView = Utils.findRequiredView(view, R.id.write_comment_layout, "field 'write_comment_layout' and method 'onViewClicked'");
        target.write_comment_layout = Utils.castView(writeCommentLayoutView, R.id.write_comment_layout, "field 'write_comment_layout'", LinearLayout.class);
        this.writeCommentLayoutView = writeCommentLayoutView;
        writeCommentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears every reference this binding set, so the target no longer holds views from a layout
     * that may be discarded.
     */
    @Override
    public void unbind() {
        RecipeDetailView target = this.target;
        // Rejects a second call. Because this check comes before any field is nulled, the listener
        // fields used below are still non-null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before any other work, so a later unbind hits the check
        // above.
        this.target = null;
        target.coverPagerView = null;
        target.titleTxt = null;
        target.collectCountTxt = null;
        target.browseCountTxt = null;
        target.collectCb = null;
        target.starCountTxt = null;
        target.cookingMethodTxt = null;
        target.tasteTxt = null;
        target.cokkingTimeTxt = null;
        target.introTxt = null;
        target.copyCountTxt = null;
        target.mainMaterialList = null;
        target.assistantMaterialList = null;
        target.stepsList = null;
        target.finishedPictureImg = null;
        target.finishedPictureList = null;
        target.cooking_skill_txt = null;
        target.cooking_skill_layout = null;
        target.scoreRate = null;
        target.writeCommentTxt = null;
        target.commentList = null;
        target.moreCommentTxt = null;
        target.relateClassify = null;
        target.recommendRecipeList = null;
        target.recommend_recipe_layout = null;
        target.scrollView = null;
        target.topTitleTxt = null;
        target.backImg = null;
        target.shareImg = null;
        target.titleLayout = null;
        target.comment_edt = null;
        target.comment_txt = null;
        target.write_comment_layout = null;

        // Removing each listener drops the anonymous objects that capture the target, so the views
        // no longer keep it reachable. The kept fields are then nulled as well.
        collectCbView.setOnClickListener(null);
        collectCbView = null;
        finishedPictureImgView.setOnClickListener(null);
        finishedPictureImgView = null;
        writeCommentTxtView.setOnClickListener(null);
        writeCommentTxtView = null;
        moreCommentTxtView.setOnClickListener(null);
        moreCommentTxtView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        shareImgView.setOnClickListener(null);
        shareImgView = null;
        commentTxtView.setOnClickListener(null);
        commentTxtView = null;
        writeCommentLayoutView.setOnClickListener(null);
        writeCommentLayoutView = null;
        // The superclass is cleared last, the reverse of the constructor, where it was bound
        // first.
        super.unbind();
    }
}
