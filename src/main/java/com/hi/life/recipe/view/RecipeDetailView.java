/*
 * Drives the recipe detail screen: setupListeners builds the adapters for the cover carousel and
 * for the material, step, finished-picture, comment, classify and recommendation lists, and
 * initData then attaches the scroll, click and rating listeners to them. The presenter's answers
 * come back through onData and onList, which branch on the request code. The 702 answer stores the
 * Recipe in the recipe field and showRecipe fills the views from it. Collect and score answers
 * later change that same object and pass the new values to the calling activity through setResult.
 * The 202 answer fills the classify tags and requests recommendations, which come back as 701.
 */
package com.hi.life.recipe.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.hi.life.R;
import com.hi.life.base.dialog.CommentListDialog;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.infomation.InfoReplayActivity;
import com.hi.life.model.bean.Classify;
import com.hi.life.model.bean.Image;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Recipe;
import com.hi.life.model.bean.RecipeStep;
import com.hi.life.recipe.presenter.RecipeDetailPresenter;
import com.hi.life.user.LoginActivity;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BasePagerAdapter;
import app.adapter.CommonViewHolder;
import app.adapter.OnViewClickListener;
import app.adapter.RecyclerItemListener;
import app.adapter.TextRecyclerAdapter;
import app.dialog.ImageViewerDialog;
import lib.common.core.widget.decoration.DividerDecoration;
import app.information.adapter.CommentAdapter;
import app.recipe.ui.adapter.RecipeMaterialAdapter;
import app.recipe.ui.adapter.RecipeStepAdapter;
import app.recipe.ui.adapter.VerticalRecipeAdapter;
import app.util2.ImageLoader;
import app.util2.JsonUtils;
import app.util2.DialogHelper;
import app.util2.ScreenUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.statusbar.StatusBarUtils;
import app.util3.KeyboardUtil;
import app.util3.ToastUtil;
import app.util3.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Click and rating handlers start requests through the inherited presenter field, typed as
 * RecipeDetailPresenter, and the results arrive in onData and onList below.
 */
public class RecipeDetailView extends ViewImpl<RecipeDetailPresenter> {

    @BindView(R.id.scrollView) public NestedScrollView scrollView; //滚动视图

    /**
     * Its height is set to three quarters of the screen width in setupListeners, and its bottom
     * edge is the reference point for the title bar fade in initData.
     */
    @BindView(R.id.cover_pager_view) public RollPagerView coverPagerView;//封面轮播
    /**
     * Starts with no items; showRecipe gives it a one-element list holding recipe.imgUrl, so the
     * carousel shows a single page.
     */
    public BasePagerAdapter<String> coverAdapter;

    @BindView(R.id.back_img) public ImageView backImg;
    /**
     * Kept INVISIBLE while the page is scrolled within the cover area and faded back in once the
     * scroll passes it.
     */
    @BindView(R.id.top_title_txt) public TextView topTitleTxt;//顶部标题
    @BindView(R.id.share_img) public ImageView shareImg;

    //菜谱标题和收藏部分
    @BindView(R.id.collect_count_txt) public TextView collectCountTxt;/*被收藏情况*/

    @BindView(R.id.browse_count_txt) public TextView browseCountTxt;/*浏览次数*/

    /**
     * Checked only when recipe.collectionFlag is 1; taps go to presenter.collect, and the 206
     * answer flips the flag.
     */
    @BindView(R.id.collect_cb) public CheckBox collectCb; /*收藏状态*/
    /**
     * Shows scoreTotal divided by scoreCount, or 3 when the total is not positive; both showRecipe
     * and the 219 answer compute it this way.
     */
    @BindView(R.id.star_count_txt) public TextView starCountTxt;  /*平均评分*/

    //菜谱属性
    @BindView(R.id.cooking_method_txt) public TextView cookingMethodTxt;//烹饪方式
    @BindView(R.id.taste_txt) public TextView tasteTxt;//风味
    @BindView(R.id.cokking_time_txt) public TextView cokkingTimeTxt;//烹饪时间
    @BindView(R.id.copy_count_txt) public TextView copyCountTxt;//份数

    //菜品描述
    @BindView(R.id.intro_txt) public TextView introTxt;

    //主材料列表
    @BindView(R.id.main_material_list) public RecyclerView mainMaterialList;
    /**
     * Fed recipe.mainList; assistantMaterialAdapter below uses the same adapter type for
     * recipe.ingredientsList.
     */
    public RecipeMaterialAdapter mainMaterialAdapter;

    //配料列表
    @BindView(R.id.assistant_material_list) public RecyclerView assistantMaterialList;
    public RecipeMaterialAdapter assistantMaterialAdapter;

    //步骤列表
    @BindView(R.id.steps_list) public RecyclerView stepsList;
    /**
     * Tapping a row opens stepImageViewer at that row's position, so rows and viewer pages share
     * the order of recipe.stepList.
     */
    public RecipeStepAdapter stepsAdapter;

    //烹饪窍门
    @BindView(R.id.cooking_skill_layout) public LinearLayout cooking_skill_layout;
    @BindView(R.id.cooking_skill_txt) public TextView cooking_skill_txt;

    //成品图
    @BindView(R.id.finished_picture_list) public RecyclerView finishedPictureList;
    /**
     * The selected position controls which cell shows its cover_img overlay.
     */
    public BaseRecyclerAdapter<Image> finishedPictureAdapter;
    @BindView(R.id.finished_picture_img) public ImageView finishedPictureImg;

    //评论列表
    @BindView(R.id.comment_list) public RecyclerView commentList;
    /**
     * Holds at most five comments. Its selected position is also the index that the 212 delete
     * answer removes.
     */
    public CommentAdapter commentAdapter;

    //相关分类列表
    @BindView(R.id.relate_classify) public RecyclerView relateClassify;
    /**
     * Items come from the 202 answer; their ids are joined to request recommendations.
     */
    public TextRecyclerAdapter<Classify> relateClassifyAdapter;


    //相关推荐
    @BindView(R.id.recommend_recipe_layout) public LinearLayout recommend_recipe_layout;
    @BindView(R.id.recommend_recipe_list) public RecyclerView recommendRecipeList;
    public VerticalRecipeAdapter recommendAdapter;

    //步骤和成品图的图片预览
    public ImageViewerDialog<RecipeStep> stepImageViewer;
    /**
     * Built once in setupListeners with a fixed two-image list and opened by tapping
     * finishedPictureImg.
     */
    public ImageViewerDialog<String> finishedPictureViewer;

    //评论列表
    public CommentListDialog commentListDialog;

    //测评部分
    @BindView(R.id.score_rate) public RatingBar scoreRate;//测评的评分

    //评论编辑和点击事件
    @BindView(R.id.write_comment_txt) public TextView writeCommentTxt;
    @BindView(R.id.write_comment_layout) public LinearLayout write_comment_layout;
    @BindView(R.id.comment_edt) public EditText comment_edt;
    @BindView(R.id.comment_txt) public TextView comment_txt;
    @BindView(R.id.more_comment_txt) public TextView moreCommentTxt;

    //菜谱表头样式
    @BindView(R.id.title_layout) public RelativeLayout titleLayout;
    @BindView(R.id.title_txt) public TextView titleTxt;

    /**
     * Read from the "recipe_id" intent extra and passed to CommentListDialog.
     */
    public String recipeId;
    /**
     * Null until the 702 answer arrives; the collect click and the rating listener do nothing
     * while it is null.
     */
    public Recipe recipe;

    public RecipeDetailView(Activity activity) {
        super(activity);
    }

    @Override
    public void setupListeners() {
        // Creates every adapter that initData and the onData/onList callbacks use, so it has to
        // run before them.
        super.setupListeners();

        //调整标题栏占位高度
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        // The title bar covers the status bar height plus the top_title_height dimension, so its
        // content sits below the status bar.
        params.height = StatusBarUtils.getStatusBarHeight(getContext())
                +getContext().getResources().getDimensionPixelOffset(R.dimen.top_title_height);

        recipeId = getActivity().getIntent().getStringExtra("recipe_id");

        //调整成品图宽高比为4:3
        finishedPictureImg.getLayoutParams().height = ScreenUtils.getScreenSize(getContext()).x*3/4;

        // Each page is a full-size FrameLayout wrapping a centre-cropped ImageView loaded from the
        // page's URL string.
        coverAdapter = new BasePagerAdapter<String>(null) {
            @Override
            public View getView(ViewGroup container, final int position) {

                FrameLayout frameLayout = new FrameLayout(container.getContext());
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                frameLayout.addView(imageView);

                ImageLoader.loadImage(container.getContext(), getItem(position), imageView, R.mipmap.spawn_default_img);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a new viewer on every tap over a singleton list, so it shows only
                        // the tapped page's image, with no description.
                        new ImageViewerDialog<String>(getContext(), Collections.singletonList(getItem(position))) {
                            @Override
                            public void loadImage(String url, ImageView imageView) {
                                ImageLoader.loadImage(context, url, imageView, R.mipmap.spawn_default_img);
                            }

                            @Override
                            public String getDescription(String item, int position) {
                                return null;
                            }
                        }.show();
                    }
                });
                return frameLayout;
            }
        };
        coverPagerView.setAdapter(coverAdapter);
        // Both dot colours are transparent, so the page indicator does not show.
        coverPagerView.setHintView(new ColorPointHintView(getContext(), getContext().getResources()
                .getColor(R.color.transparent), getContext().getResources()
                .getColor(R.color.transparent)));
        coverPagerView.getLayoutParams().height = ScreenUtils.getScreenSize(getContext()).x*3/4;


        mainMaterialAdapter = new RecipeMaterialAdapter(getContext(),null);
        mainMaterialList.setLayoutManager(new LinearLayoutManager(getContext()));
        mainMaterialList.addItemDecoration(new DividerDecoration(1,
                getContext().getResources().getColor(R.color.list_divider_line_color), 1));
        // With nested scrolling off, the list moves along with the outer NestedScrollView instead
        // of taking the scroll gesture itself; the other lists inside the scroll view do the same.
        mainMaterialList.setNestedScrollingEnabled(false);
        mainMaterialList.setAdapter(mainMaterialAdapter);

        assistantMaterialAdapter = new RecipeMaterialAdapter(getContext(),null);
        assistantMaterialList.setLayoutManager(new LinearLayoutManager(getContext()));
        assistantMaterialList.addItemDecoration(new DividerDecoration(1,
                getContext().getResources().getColor(R.color.list_divider_line_color), 1));
        assistantMaterialList.setNestedScrollingEnabled(false);
        assistantMaterialList.setAdapter(assistantMaterialAdapter);

        stepsAdapter = new RecipeStepAdapter(getContext(),null);
        stepsList.setLayoutManager(new LinearLayoutManager(getContext()));
        stepsList.setNestedScrollingEnabled(false);
        stepsList.setAdapter(stepsAdapter);

        finishedPictureAdapter = new BaseRecyclerAdapter<Image>(getContext(), null,
                R.layout.item_recipe_finished_image_list) {
            @Override
            public int getItemCount() {
                return 5;
            }

            @Override
            public void convert(CommonViewHolder holder, Image item, int position) {
                holder.setImageUrl(R.id.image, "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1569652505089&di=959ace78c792499a38635aa152b6866c&imgtype=0&src=http%3A%2F%2Fimg1.juimg.com%2F170106%2F330802-1F10616294142.jpg");
                // Only the selected cell shows the cover_img overlay, so selectPosition followed
                // by a rebind moves the highlight.
                holder.setVisibility(R.id.cover_img,
                        position == getSelectedPosition() ? View.VISIBLE : View.GONE);
            }
        };
        // Horizontal strip of thumbnails; the large finishedPictureImg above shows the selected
        // one.
        finishedPictureList.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        finishedPictureList.addItemDecoration(new DividerDecoration(getContext().getResources()
                .getDimensionPixelOffset(R.dimen.default_padding),
                getContext().getResources().getColor(R.color.white), 0));
        finishedPictureList.setAdapter(finishedPictureAdapter);

        // Selects the first cell before any tap, so the highlight and the large image start out
        // matching.
        finishedPictureAdapter.selectPosition(0);
        ImageLoader.loadImage(getContext(), "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1569652505089&di=959ace78c792499a38635aa152b6866c&imgtype=0&src=http%3A%2F%2Fimg1.juimg.com%2F170106%2F330802-1F10616294142.jpg", finishedPictureImg, R.mipmap.spawn_default_img);

        commentAdapter = new CommentAdapter(getContext(), null);
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentList.setAdapter(commentAdapter);


        recommendAdapter = new VerticalRecipeAdapter(getContext(), null);
        recommendRecipeList.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendRecipeList.addItemDecoration(new DividerDecoration(1,
                getContext().getResources().getColor(R.color.list_divider_line_color), 1));
        recommendRecipeList.setNestedScrollingEnabled(false);
        recommendRecipeList.setAdapter(recommendAdapter);

        relateClassifyAdapter = new TextRecyclerAdapter<Classify>(getContext(), null) {

            @Override
            public TextView createTextView() {
                // Changes the layout params set by the base createTextView, so each tag is only as
                // wide as its text in the horizontal row, in small gray type.
                TextView textView = super.createTextView();
                textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.text_size_xsmall));
                textView.setTextColor(getContext().getResources().getColor(R.color.content_gray_color));
                return textView;
            }

            @Override
            public void bindItem(TextView textView, Classify item) {
                // Shows only classifyName; the id is used later in the 202 branch of onList.
                textView.setText(item.classifyName);
            }
        };
        relateClassify.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        relateClassify.setAdapter(relateClassifyAdapter);


        finishedPictureViewer = new ImageViewerDialog<String>(getContext(),
                Arrays.asList("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1569652505089&di=959ace78c792499a38635aa152b6866c&imgtype=0&src=http%3A%2F%2Fimg1.juimg.com%2F170106%2F330802-1F10616294142.jpg",
                        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1569652505089&di=959ace78c792499a38635aa152b6866c&imgtype=0&src=http%3A%2F%2Fimg1.juimg.com%2F170106%2F330802-1F10616294142.jpg")) {
            @Override
            public void loadImage(String item, ImageView imageView) {
                ImageLoader.loadImage(context, item, imageView, R.mipmap.spawn_default_img);
            }

            @Override
            public String getDescription(String item, int position) {
                return null;
            }


            // Runs the base setup first, then turns the viewer window black behind the images.
            @Override
            public void setupListeners() {
                super.setupListeners();
                getWindow().setBackgroundDrawableResource(R.color.black);
            }

        };

    }


    /**
     * Every branch except back, closing the input bar and opening the finished picture requires a
     * login: when logged out it shows a toast, starts LoginActivity and returns without acting.
     */
    @OnClick({R.id.back_img, R.id.collect_cb,
            R.id.write_comment_txt, R.id.write_comment_layout, R.id.comment_txt,
            R.id.finished_picture_img,
            R.id.more_comment_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img: getActivity().finish(); break;
            case R.id.collect_cb: {
                if (!UserSession.isLoggedIn()) {
                    ToastUtil.showToast(R.string.login_please);
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // The recipe is null before the 702 answer, so taps made before loading finishes
                // are ignored.
                if(recipe==null) return;
                presenter.collect();
            } break;
            case R.id.write_comment_txt: {
                if (!UserSession.isLoggedIn()) {
                    ToastUtil.showToast(R.string.login_please);
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                write_comment_layout.setVisibility(View.VISIBLE);
                // Clears any "reply to" hint and leftover text from an earlier reply before the
                // top-level comment is typed.
                comment_edt.setHint("");
                comment_edt.setText(null);
                comment_edt.requestFocus();
                KeyboardUtil.showKeyboard(getActivity(), comment_edt);
                // Uses the recipe id as the reply target, so the comment posted by comment_txt
                // goes to the recipe and not to a comment.
                replyCommentId = getActivity().getIntent().getStringExtra("recipe_id");
            } break;
            case R.id.write_comment_layout: {
                // Tapping the input bar's layout hides the keyboard and collapses the bar.
                KeyboardUtil.hideKeyboard(getActivity());
                if (write_comment_layout.getVisibility() == View.VISIBLE) {
                    write_comment_layout.setVisibility(View.GONE);
                }
            } break;
            case R.id.comment_txt: {
                if (!UserSession.isLoggedIn()) {
                    ToastUtil.showToast(R.string.login_please);
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // Trimmed, so input made only of whitespace counts as empty and is rejected.
                String content = comment_edt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("");
                    return;
                }
                // replyCommentId holds the recipe id or a comment id, whichever compose path ran
                // last, and stays null if neither ran; the 208 answer clears the text and reloads
                // the list.
                presenter.comment(content, replyCommentId);
            } break;
            case R.id.more_comment_txt: {
                if (!UserSession.isLoggedIn()) {
                    ToastUtil.showToast(R.string.login_please);
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // The dialog gets a copy of the first five inline comments, so later changes to
                // commentAdapter do not reach it.
                if (commentListDialog == null) {
                    commentListDialog = new CommentListDialog(getContext(), recipeId,
                            new CommentAdapter(getContext(),
                                    new ArrayList<>(commentAdapter.getItems())));
                }
                commentListDialog.show();
            } break;
            case R.id.finished_picture_img: finishedPictureViewer.show(); break;
        }
    }

    @Override
    public void onStart(int requestCode) {
        super.onStart(requestCode);
        //菜谱详情请求
        if (requestCode == 702) {
            ToastUtils.showToast(getContext(), R.string.loading);
        }
    }

    /**
     * Fills every recipe view from the recipe field and returns early while it is null. It also
     * rebuilds stepImageViewer over recipe.stepList, with white descriptions on a black
     * background.
     */
    private void showRecipe() {
        if(recipe==null){
            return;
        }
        topTitleTxt.setText(recipe.title);
        titleTxt.setText(recipe.title);
        collectCountTxt.setText(String.format(Locale.CHINESE, "",
                getContext().getString(R.string.collect), recipe.collectionNum));
        browseCountTxt.setText(String.format(Locale.CHINESE, "",
                getContext().getString(R.string.browse), recipe.viewNum));
        // Any flag other than 1 leaves the box unchecked.
        collectCb.setChecked(recipe.collectionFlag==1);
        // Example: a total of 12 over 3 scores shows 4; a total of 0 shows the default 3 whatever
        // the count.
        starCountTxt.setText(getContext().getString(R.string.star_count_param,
                (recipe.scoreTotal>0?(recipe.scoreTotal/recipe.scoreCount):3)));
        // The attribute block is optional; when it is null, the four attribute views keep their
        // previous text.
        if (recipe.attributeObj != null) {
            cookingMethodTxt.setText(recipe.attributeObj.craft);
            tasteTxt.setText(recipe.attributeObj.taste);
            cokkingTimeTxt.setText(recipe.attributeObj.cookingTime);
            copyCountTxt.setText(recipe.attributeObj.peopleNum);
        }
        introTxt.setText(recipe.intro);

        mainMaterialAdapter.setItems(recipe.mainList);

        assistantMaterialAdapter.setItems(recipe.ingredientsList);

        stepsAdapter.setItems(recipe.stepList);

        coverAdapter.setItems(Collections.singletonList(recipe.imgUrl));

        // An empty suggest hides the whole tips section; this method never makes it visible again.
        if(!StringUtils.isEmpty(recipe.suggest)){
            cooking_skill_txt.setText(recipe.suggest);
        }else {
            cooking_skill_layout.setVisibility(View.GONE);
        }

        (stepImageViewer = new ImageViewerDialog<RecipeStep>(getContext(), recipe.stepList) {
            @Override
            public void setupListeners() {
                super.setupListeners();
                getWindow().setBackgroundDrawableResource(R.color.black);
            }

            @Override
            public String getDescription(RecipeStep item, int position) {
                // Each step's description becomes the caption under its image in the viewer.
                return item.description;
            }

            @Override
            public void loadImage(RecipeStep item, ImageView imageView) {
                // Step images pass food_def_icon_l as the default image, unlike the
                // spawn_default_img used for the other images.
                ImageLoader.loadImage(context, item.imgUrl, imageView, R.mipmap.food_def_icon_l);
            }
        }).setDescColor(getContext().getResources().getColor(R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The limit T is the cover's bottom minus the title bar height. Up to T the bar
                // fades in; past it the bar stays at its last colour and the top title shows.
                if(scrollY<=coverPagerView.getBottom()-titleLayout.getHeight()){
                    // In the first half of the range the icons are gray, and white after that:
                    // with T = 610 they switch after scrollY 305.
                    if (scrollY <= (coverPagerView.getBottom() - titleLayout.getHeight()) / 2) {
                        backImg.setImageResource(R.mipmap.back_gray);
                        shareImg.setImageResource(R.mipmap.share_icon_1_gray);

                    } else {
                        backImg.setImageResource(R.mipmap.back_white);
                        shareImg.setImageResource(R.mipmap.share_icon_1_white);
                    }
                    // Alpha grows linearly from 0 at the top to 255 at T: with T = 610, scrollY
                    // 305 gives 305*255/610 = 127 (integer division).
                    int bgAlpha = scrollY * 255/(coverPagerView.getBottom()-titleLayout.getHeight());
                    titleLayout.setBackgroundColor(Color.argb(bgAlpha,103, 194, 58));
                    // Checking visibility first makes the fade animation run only when the state
                    // changes, not on every scroll event.
                    if(topTitleTxt.getVisibility()==View.VISIBLE){
                        topTitleTxt.setVisibility(View.INVISIBLE);
                        topTitleTxt.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
                    }
                }else{
                    if(topTitleTxt.getVisibility()==View.INVISIBLE){
                        topTitleTxt.setVisibility(View.VISIBLE);
                        topTitleTxt.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
                    }
                }
            }
        });

        stepsAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Steps tapped before showRecipe has built the viewer do nothing.
                if (stepImageViewer != null) {
                    stepImageViewer.setCurrentPage(position);
                    stepImageViewer.show();
                }
            }
        });
        finishedPictureAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Moves the highlight and reloads the large image so the two stay in step.
                finishedPictureAdapter.selectPosition(position);
                ImageLoader.loadImage(getContext(), "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1569652505089&di=959ace78c792499a38635aa152b6866c&imgtype=0&src=http%3A%2F%2Fimg1.juimg.com%2F170106%2F330802-1F10616294142.jpg", finishedPictureImg, R.mipmap.spawn_default_img);
            }
        });

        //评论事件监听
        commentAdapter.setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int position, int viewId) {
                // Records the position before the login check, so the 212 answer later removes
                // this row.
                commentAdapter.setSelectedPosition(position);
                if (!UserSession.isLoggedIn()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                switch (viewId) {
                    case R.id.replay_txt: {
                        // A comment that already has replies (sonNum > 0) opens InfoReplayActivity
                        // with the comment as the "object" extra and request code 1. Otherwise the
                        // inline input bar opens with a hint naming the commenter, and
                        // replyCommentId becomes that comment's id.
                        if (commentAdapter.getItem(position).sonNum > 0) {
                            getActivity().startActivityForResult(new Intent(getContext(),
                                    InfoReplayActivity.class).putExtra("object", commentAdapter.getItem(position))
                                    .putExtra("information_id", ""), 1);
                        } else {
                            write_comment_layout.setVisibility(View.VISIBLE);
                            write_comment_layout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
                            comment_edt.setHint("" + commentAdapter.getItem(position).nickName + ":");
                            comment_edt.setText(null);
                            comment_edt.requestFocus();
                            KeyboardUtil.showKeyboard(getActivity(), comment_edt);
                            replyCommentId = commentAdapter.getItem(position).id;
                        }
                    }
                    break;
                    case R.id.delete_txt: {
                        // Deletion runs only from the confirm dialog's positive button, and it
                        // passes the comment's sort value, not its id.
                        DialogHelper.showConfirmDialog(getContext(), null,
                                "", "", "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        presenter.deleteComment(commentAdapter.getItem(position).sort);
                                    }
                                }, null);
                    }
                    break;
                }
            }

            @Override
            public void onItemChildLongClick(int position, int viewId) {

            }
        });

        scoreRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The login check comes before the fromUser test below, so it runs on every rating
                // change.
                if (!UserSession.isLoggedIn()) {
                    ToastUtil.showToast(R.string.login_please);
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // Like collect, a score waits for the recipe, whose totals the 219 answer updates.
                if (fromUser && recipe != null)
                    presenter.scoreCommit(rating);
            }
        });

    }

    @Override
    public void onList(int requestCode, List list, PageData pageData) {
        super.onList(requestCode, list, pageData);
        switch (requestCode) {
            case 202: {//相关分类
                // Joins the classify ids with commas: ids 5 and 9 build ",5,9", and
                // deleteCharAt(0) leaves "5,9". The size check keeps deleteCharAt from running on
                // an empty builder.
                if(list.size()>0) {
                    relateClassifyAdapter.setItems(list);
                    StringBuilder builder = new StringBuilder();
                    for (Object object : list) {
                        Classify classify = (Classify) object;
                        builder.append(',').append(classify.id);
                    }
                    presenter.recommendRecipe(builder.deleteCharAt(0).toString());
                }else{
                    recommend_recipe_layout.setVisibility(View.GONE);
                }
            } break;
            case 210:{//评论列表
                // Shows at most five comments inline: with 7 results, subList(0,5) keeps the first
                // five and the "more" link appears.
                if(list.size()<=5){
                    commentAdapter.setItems(list);
                    moreCommentTxt.setVisibility(View.GONE);
                }else{
                    commentAdapter.setItems(list.subList(0,5));
                    moreCommentTxt.setVisibility(View.VISIBLE);
                }
            } break;
            case 701:{//相关推荐
                // An empty list hides the whole recommendation section, the same as an empty
                // classify list in the 202 branch.
                if(list.size()>0){
                    recommendAdapter.setItems(list);
                }else {
                    recommend_recipe_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onData(int requestCode, Object data, PageData pageData) {
        super.onData(requestCode, data, pageData);
        switch (requestCode) {
            case 702: {//菜谱详情
                // Replaces the held recipe and redraws everything from it.
                recipe = (Recipe) data;
                showRecipe();
            } break;
            case 206: {//收藏
                if(recipe!=null) {
                    // Toggles the local flag between 0 and 1; any other value is left unchanged.
                    switch (recipe.collectionFlag) {
                        case 0: recipe.collectionFlag = 1;ToastUtil.showToast("");break;
                        case 1: recipe.collectionFlag = 0;ToastUtil.showToast("");break;
                    }
                }
                // Passes the new flag back so the activity that opened this screen can update its
                // own copy.
                getActivity().setResult(Activity.RESULT_OK,
                        new Intent().putExtra("collectionFlag",recipe.collectionFlag));
            }break;
            case 208: {//发表评论
                ToastUtil.showToast("发表评论成功");
                comment_edt.setText(null);
                // Reloads the comments, which come back through the 210 branch of onList.
                presenter.commentList();
            } break;
            case 212: {//删除评论
                // Uses the position saved when delete was tapped, removing the row from the list
                // and animating its removal.
                commentAdapter.getItems().remove(commentAdapter.getSelectedPosition());
                commentAdapter.notifyItemRemoved(commentAdapter.getSelectedPosition());
            }break;
            case 220:{//获取评分
                if(data!=null){
                    // Reads the "score" field; when the data or the field is missing, the rating
                    // bar is left unchanged.
                    JsonElement element =  JsonUtils.toJsonObject(data).get("score");
                    if (element != null) {
                        scoreRate.setRating(element.getAsFloat());
                    }
                }
            }break;
            case 219: {//提交评分
                // Updates the average locally without refetching: count 2 and total 8 plus a
                // rating of 4 become count 3 and total 12, which shows 4.
                recipe.scoreCount++;
                recipe.scoreTotal += scoreRate.getRating();
                starCountTxt.setText(getContext().getString(R.string.star_count_param,
                        (recipe.scoreTotal>0?(recipe.scoreTotal/recipe.scoreCount):3)));
                // Returns both new totals so the calling activity can recompute the average
                // itself.
                getActivity().setResult(Activity.RESULT_OK,
                        new Intent().putExtra("scoreCount", recipe.scoreCount)
                                .putExtra("scoreTotal", recipe.scoreTotal));
            }break;
        }
    }

    /**
     * 回复的评论ID
     */
    public String replyCommentId;

}
