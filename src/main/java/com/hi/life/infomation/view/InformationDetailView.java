/*
 * Runs the detail screen for one information article. It shows the article HTML in a WebView,
 * along with its comments, tags, related articles and recommended recipes, plus collect, praise,
 * share and comment actions. The presenter sends back its results through onStart, onList and
 * onData, each tagged with a numeric id, and this view switches on that id to fill adapters or
 * update state. loadAllData starts the first requests, and the tag result in turn starts the
 * recipe request. After a page load, injectWebScript restyles the content and connects image taps
 * to the Java bridge registered in initData. Writing a comment shares replyId between opening the
 * editor and submitting, while the comment adapter's selected position connects a row tap to a
 * later delete or reply result.
 */
package com.hi.life.infomation.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hi.life.R;
import com.hi.life.base.activity.Activity;
import com.hi.life.base.view.ViewImpl;
import com.hi.life.infomation.InfoReplayActivity;
import com.hi.life.infomation.InformationDetailActivity;
import com.hi.life.infomation.presenter.InformationDetailPresenter;
import com.hi.life.model.bean.Comment;
import com.hi.life.model.bean.Information;
import com.hi.life.model.bean.PageData;
import com.hi.life.model.bean.Tag;
import com.hi.life.recipe.RecipeDetailActivity;
import com.hi.life.user.LoginActivity;
import com.sackcentury.shinebuttonlib.ShineButton;

import app.adapter.OnViewClickListener;
import app.adapter.RecyclerItemListener;
import app.adapter.TextRecyclerAdapter;
import app.dialog.ImageViewerDialog;
import lib.common.core.widget.decoration.DividerDecoration;
import app.information.adapter.CommentAdapter;
import app.information.adapter.RelateInfoAdapter;
import app.information.ui.ImageListAdapter;
import app.net.ApiUrls;
import app.recipe.ui.adapter.VerticalRecipeAdapter;
import app.util2.DateUtils;
import app.util2.DialogHelper;
import app.util2.ToastUtils;
import app.util3.KeyboardUtil;
import app.util3.ShareHelper;
import app.util3.ToastUtil;
import app.util3.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class InformationDetailView extends ViewImpl<InformationDetailPresenter> {
    @BindView(R.id.write_comment_txt)
    public TextView write_comment_txt;
    @BindView(R.id.collect_img)
    public ImageView collect_img;
    @BindView(R.id.collect_count_txt)
    public TextView collect_count_txt;
    @BindView(R.id.collect_count_btn)
    public ShineButton collect_count_btn;
    @BindView(R.id.praise_img)
    public ImageView praise_img;
    @BindView(R.id.praise_count_txt)
    public TextView praise_count_txt;
    @BindView(R.id.praise_count_btn)
    public ShineButton praise_count_btn;
    @BindView(R.id.share_img)
    public ImageView share_img;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.time_txt)
    public TextView timeTxt;
    @BindView(R.id.source_txt)
    public TextView sourceTxt;
    @BindView(R.id.no_comment_txt)
    public TextView no_comment_txt;
    @BindView(R.id.comment_list)
    public RecyclerView comment_list;
    @BindView(R.id.recommend_recipe_layout)
    public LinearLayout recommend_recipe_layout;
    @BindView(R.id.recommend_recipe_list)
    public RecyclerView recommend_recipe_list;
    /**
     * The bottom menu and the comment editor take turns: the editor is opened from a comment tap
     * or a row reply, and handleTouchOutside closes it, so only one of the two is visible at a
     * time.
     */
    @BindView(R.id.bottom_menu_layout)
    public LinearLayout bottom_menu_layout;
    @BindView(R.id.write_comment_layout)
    public LinearLayout write_comment_layout;
    @BindView(R.id.relate_info_list)
    public RecyclerView relate_info_list;
    @BindView(R.id.tag_list)
    public RecyclerView tag_list;
    @BindView(R.id.comment_edt)
    public EditText comment_edt;
    @BindView(R.id.comment_txt)
    public TextView comment_txt;
    @BindView(R.id.relate_info_layout)
    public LinearLayout relate_info_layout;
    @BindView(R.id.tag_layout)
    public LinearLayout tag_layout;

    public RelateInfoAdapter relateInfoAdapter;
    public CommentAdapter commentAdapter;
    /**
     * The same list instance is handed to commentAdapter in setupListeners. Clearing, appending,
     * removing or replacing items here shows in the list once the adapter is notified. The field
     * is reassigned only when a comment page arrives without paging data.
     */
    public List<Comment> comments = new ArrayList<>();
    public TextRecyclerAdapter<Tag> tagAdapter;
    /**
     * Stays null until the detail result (id 502) arrives. Collect, praise, share and
     * bindInformation all return early while it is null.
     */
    public Information information;
    /**
     * Holds the server's current page only while more pages remain, so loadNextCommentPage asks
     * for the page after it. On the last page it is left unchanged and load-more is turned off.
     */
    public int currentPage = 1;
    public VerticalRecipeAdapter recipeAdapter;
    /**
     * Built the first time share is tapped and reused after that, so the title, text and image
     * reflect the article as it was then.
     */
    public ShareHelper shareHelper;
    /**
     * The id sent with a new comment. It is the article id from the launching intent for a
     * top-level comment, or a comment's id when replying inline to a comment that has no
     * sub-replies.
     */
    public String replyId;

    public InformationDetailView(Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings ws = webView.getSettings();
        // Scripting must be on, because injectWebScript runs its code through a javascript: URL
        // and image taps call back into Java.
        ws.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode makes the page open zoomed out to fit the screen width.
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setBuiltInZoomControls(false);
        ws.setDomStorageEnabled(true);

        // setMediaPlaybackRequiresUserGesture exists only from this API level on. Turning it off
        // lets embedded media start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ws.setMediaPlaybackRequiresUserGesture(false);
        }

        //评论
        comment_list.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration commentDividerItemDecoration = new DividerDecoration(1,
                getContext().getResources().getColor(R.color.list_divider_line_color),
                1);
        commentDividerItemDecoration.setMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.xlarge_margin));
        comment_list.addItemDecoration(commentDividerItemDecoration);
        // The lists sit inside the page's scrolling content, so their own nested scrolling is
        // turned off and the outer container scrolls them together.
        comment_list.setNestedScrollingEnabled(false);
        // The adapter is given the shared comments list itself, not a copy of its items, which is
        // why later in-place edits need only notifyDataSetChanged.
        commentAdapter = new CommentAdapter(getContext(), comments);
        comment_list.setAdapter(commentAdapter);

        //相关资讯
        relate_info_list.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration infoDividerItemDecoration = new DividerDecoration(1,
                getContext().getResources().getColor(R.color.list_divider_line_color),
                1);
        infoDividerItemDecoration.setMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.default_margin));
        relate_info_list.addItemDecoration(infoDividerItemDecoration);
        relate_info_list.setNestedScrollingEnabled(false);
        // Starts empty; onList fills it when the related-information result (id 501) arrives.
        relateInfoAdapter = new RelateInfoAdapter(getContext(), null);
        relate_info_list.setAdapter(relateInfoAdapter);

        recommend_recipe_list.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration recipeDividerItemDecoration = new DividerDecoration(1,
                getContext().getResources().getColor(R.color.list_divider_line_color),
                1);
        recipeDividerItemDecoration.setMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.default_margin));
        recommend_recipe_list.addItemDecoration(recipeDividerItemDecoration);
        recommend_recipe_list.setNestedScrollingEnabled(false);
        // Starts empty; it is filled by the recommended-recipe result (id 701), which is requested
        // only after the tags arrive.
        recipeAdapter = new VerticalRecipeAdapter(getContext(), null);
        recommend_recipe_list.setAdapter(recipeAdapter);
    }

    @Override
    public void destroy() {
        // The WebView is torn down before the base class runs its own cleanup.
        webView.destroy();
        super.destroy();
    }

    @Override
    public void initData() {
        super.initData();
        // Registered under the name "Object", which is the name the injected script calls as
        // window.Object.openImage. ImageHolder itself declares nothing, so the only method the
        // page can call is the annotated one in this subclass.
        webView.addJavascriptInterface(new ImageHolder() {
            public ImageViewerDialog<String> imageViewer;

            @JavascriptInterface
            public void openImage(String[] urls, int position) {
                // Bridge methods are called on a WebView background thread, so showing the dialog
                // is posted to the UI thread.
                getActivity().runOnUiThread(() -> {
                    // The viewer is created on the first tap using that tap's URL list, then
                    // reused. Later taps only change the page index.
                    if (imageViewer == null) {
                        imageViewer = new ImageListAdapter(this, getContext(), Arrays.asList(urls));
                    }
                    imageViewer.setCurrentPage(position);
                    imageViewer.show();
                });
            }
        }, "Object");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished load, so each new content load is restyled and its images
                // are wired to the bridge again.
                injectWebScript();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
           @Override
            public Bitmap getDefaultVideoPoster() {
                return BitmapFactory.decodeResource(getContext().getResources(),
                        R.drawable.welcome);//设置播放前的默认图片
            }

            @Override
            public void onHideCustomView() {
                ((Activity) getActivity()).getView().setVisibility(View.VISIBLE);
                ((Activity) getActivity()).getContainerLayout().removeViewAt(1);
                ((Activity) getActivity()).getContainerLayout().setBackgroundResource(R.color.white);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                ((Activity) getActivity()).getView().setVisibility(View.GONE);
                ((Activity) getActivity()).getContainerLayout().addView(view, 1);
                ((Activity) getActivity()).getContainerLayout().setBackgroundResource(R.color.black);
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling never starts.
                return true;
            }
        });
        tagAdapter = new TextRecyclerAdapter<Tag>(getContext(), null) {
            @Override
            public TextView createTextView() {
                TextView tagTxt = super.createTextView();
                // The base text view's layout params are adjusted in place so each tag chip wraps
                // its text in the horizontal row.
                tagTxt.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tagTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_xsmall));
                tagTxt.setTextColor(getContext().getResources().getColor(R.color.content_gray_color));
                return tagTxt;
            }

            @Override
            public void bindItem(TextView item, Tag object) {
                item.setText(object.tagName);
            }
        };
        tag_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tag_list.setAdapter(tagAdapter);

        relateInfoAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens another instance of this detail screen for the tapped related article.
                getContext().startActivity(new Intent(getContext(), InformationDetailActivity.class)
                        .putExtra("information_id", relateInfoAdapter.getItem(position).id));
            }
        });
        recipeAdapter.setClickListener(new OnViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getContext().startActivity(new Intent(getContext(), RecipeDetailActivity.class)
                        .putExtra("recipe_id", recipeAdapter.getItem(position).id));
            }
        });
        commentAdapter.setItemListener(new RecyclerItemListener() {
            @Override
            public void onItemChildClick(int index, int viewId) {
                // The row is remembered before the login check. A later delete result (id 212) or
                // a reply-thread result in handleActivityResult uses this position to find the
                // row.
                commentAdapter.setSelectedPosition(index);
                if (!UserSession.isLoggedIn()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                switch (viewId) {
                    case R.id.delete_txt:
                        // Once confirmed, the presenter is asked to delete the comment identified
                        // by its sort field, not its id. The view then removes the row when id 212
                        // comes back.
                        DialogHelper.showConfirmDialog(getContext(), null, "", "",
                                "", (dialog, which) -> presenter.deleteComment(commentAdapter.getItem(index).sort), null);
                        break;
                    case R.id.replay_txt:
                        // A comment that already has sub-replies opens the reply thread with
                        // request code 1, and handleActivityResult handles the result. Otherwise
                        // the inline editor opens with the author's nickname as the hint.
                        if (commentAdapter.getItem(index).sonNum > 0) {
                            getActivity().startActivityForResult(new Intent(getContext(), InfoReplayActivity.class)
                                    .putExtra("object", commentAdapter.getItem(index))
                                    .putExtra("information_id", getActivity().getIntent().getStringExtra("information_id")), 1);
                        } else {
                            bottom_menu_layout.setVisibility(View.GONE);
                            write_comment_layout.setVisibility(View.VISIBLE);
                            write_comment_layout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));

                            comment_edt.setHint("" + commentAdapter.getItem(index).nickName + ":");
                            comment_edt.setText(null);
                            comment_edt.requestFocus();
                            KeyboardUtil.showKeyboard(getActivity(), comment_edt);

                            replyId = commentAdapter.getItem(index).id;
                        }
                        break;
                }

            }

            @Override
            public void onItemChildLongClick(int index, int viewId) {

            }
        });
    }

    @Override
    public void onStart(int id) {
        super.onStart(id);
        // Each write action (collect, praise, post comment, delete comment) shows a submitting
        // toast while its request is in flight.
        switch (id){
            case 206: // collect
            case 207: // praise
            case 208: // comment
            case 212: // delete comment
                ToastUtils.showToast(getContext(), R.string.submit_loading);
                break;
        }
    }

    @Override
    public void onList(int id, List list, PageData pageData) {
        super.onList(id, list, pageData);
        switch (id){
            case 210: // comment list
                if (pageData != null) {
                    // Example: currentPage 1 of totalPage 3 stores 1 and turns load-more on, so
                    // the next request is page 2. Page 3 of 3 turns load-more off and leaves the
                    // field unchanged.
                    if (pageData.currentPage < pageData.totalPage) {
                        currentPage = pageData.currentPage;
                        refresh_layout.getRefreshFooter().setNoMoreData(false);
                        refresh_layout.setEnableLoadMore(true);
                    } else if (refresh_layout != null) {
                        refresh_layout.getRefreshFooter().setNoMoreData(true);
                        refresh_layout.setEnableLoadMore(false);
                    }
                    // Page 1 means a fresh load, such as the reload after posting a comment, so
                    // old rows are dropped before the new ones are appended.
                    if (pageData.currentPage == 1) {
                        comments.clear();
                    }

                    if (list != null && list.size() > 0) {
                        comments.addAll(list);
                    }
                } else {
                    // Without paging data, the result list takes the place of the shared list, and
                    // the adapter is then pointed at it.
                    comments = list;
                }
                commentAdapter.setItems(comments);
                // The empty-state text and the list are toggled against each other based on the
                // resulting size.
                if (comments.size() > 0) {
                    no_comment_txt.setVisibility(View.GONE);
                    comment_list.setVisibility(View.VISIBLE);
                } else {
                    no_comment_txt.setVisibility(View.VISIBLE);
                    comment_list.setVisibility(View.GONE);
                }
                break;
            case 217: // tags
                if (list.size() > 0) {
                    tagAdapter.setItems(list);

                    StringBuilder stringBuilder = new StringBuilder();
                    // Builds a leading-comma list and then drops the first character. Example: tag
                    // ids 3 and 7 give ",3,7", which becomes "3,7" and is sent to recommendRecipe.
                    for (Tag tag : (List<Tag>) list) {
                        stringBuilder.append(",").append(tag.id);
                    }
                    presenter.recommendRecipe(stringBuilder.deleteCharAt(0).toString());
                } else {
                    // With no tags, no recipe request is made, so the recipe section is hidden
                    // along with the tag row.
                    tag_layout.setVisibility(View.GONE);
                    recommend_recipe_layout.setVisibility(View.GONE);
                }
                break;
            case 501: // related information
                if (list.size() > 0) {
                    relateInfoAdapter.setItems(list);
                } else {
                    relate_info_layout.setVisibility(View.GONE);
                }
                break;
            case 701: // recommended recipes
                if (list.size() > 0) {
                    recipeAdapter.setItems(list);
                } else {
                    recommend_recipe_layout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onData(int id, Object data, PageData pageData) {
        super.onData(id, data, pageData);
        switch (id){
            case 502: // information detail
                // The detail result is kept for the later toggles and for the share builder, and
                // then drawn.
                information = (Information) data;
                bindInformation();
                break;
            case 206: // collect
                if (information == null) return;
                // The toggle flips local state from the current flag rather than reading it from
                // the response. Example: flag 1 with count 5 becomes flag 0 with count 4.
                if (information.collectionFlag == 1) {
                    information.collectionFlag = 0;
                    information.collectionNum--;

                    collect_img.setImageResource(R.drawable.collect);
                    collect_count_btn.setChecked(false);
                    ToastUtil.showToast("");
                } else {
                    information.collectionFlag = 1;
                    information.collectionNum++;

                    collect_img.setImageResource(R.drawable.collected);
                    collect_count_btn.setChecked(true);
                    ToastUtil.showToast("");
                }

                collect_count_txt.setText(Integer.toString(information.collectionNum));
                // The new collection flag is handed back to the screen that started this one,
                // through its activity result.
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("collectionFlag", information.collectionFlag));
                break;
            case 207: // praise
                if (information == null) return;
                // Praise follows the same local toggle as collect, but sets no activity result.
                if (information.praiseFlag == 1) {
                    information.praiseFlag = 0;
                    information.praiseNum--;

                    praise_img.setImageResource(R.drawable.praise);
                    praise_count_btn.setChecked(false);
                    ToastUtil.showToast("");
                } else {
                    information.praiseFlag = 1;
                    information.praiseNum++;

                    praise_img.setImageResource(R.drawable.praised);
                    praise_count_btn.setChecked(true);
                    ToastUtil.showToast("");
                }
                praise_count_txt.setText(Integer.toString(information.praiseNum));
                break;
            case 208: // comment
                ToastUtil.showToast("\u53d1\u8868\u8bc4\u8bba\u6210\u529f");
                comment_edt.setText(null);
                // Reloading page 1 sends the list back through onList id 210, which clears it and
                // refills it so the new comment appears.
                presenter.commentList(1);
                break;
            case 212: // delete comment
                // Removes the row remembered by the tap handler, then refreshes the empty-state
                // toggle.
                comments.remove(commentAdapter.getSelectedPosition());
                commentAdapter.notifyDataSetChanged();

                if (comments.size() > 0) {
                    no_comment_txt.setVisibility(View.GONE);
                    comment_list.setVisibility(View.VISIBLE);
                } else {
                    no_comment_txt.setVisibility(View.VISIBLE);
                    comment_list.setVisibility(View.GONE);
                }
                break;
        }
    }

    public final void bindInformation() {
        if (information == null) return;

        titleTxt.setText(information.title);
        // publishTime is passed to Date as milliseconds since the epoch and formatted to the
        // minute.
        timeTxt.setText(DateUtils.formatDate(new Date(information.publishTime), "yyyy-MM-dd HH:mm"));
        sourceTxt.setText(information.source);
        if (!TextUtils.isEmpty(information.content)) {
            // The content fragment is wrapped in a full HTML document with a UTF-8 charset and a
            // device-width viewport. It is loaded with no base URL, and its finish triggers
            // injectWebScript. Empty content hides the WebView and loads nothing.
            webView.loadDataWithBaseURL(null, "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
                    "<html>" +
                    "<head>" +
                    "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=0.4,maximum-scale=3.0,user-scalable=yes\"/>" +
                    "<style type=\"text/css\"></style>" +
                    "</head>" +
                    "<body>" +
                    information.content + "</body></html>", "text/html", "UTF-8", null);
        } else {
            webView.setVisibility(View.GONE);
        }

        // A flag of 1 means the user has already praised or collected. Both the animated button
        // and the static icon are set from it.
        praise_count_btn.setChecked(information.praiseFlag == 1);
        praise_img.setImageResource(information.praiseFlag == 1 ? R.drawable.praised : R.drawable.praise);
        collect_count_btn.setChecked(information.collectionFlag == 1);
        collect_img.setImageResource(information.collectionFlag == 1 ? R.drawable.collected : R.drawable.collect);
        praise_count_txt.setText(Integer.toString(information.praiseNum));
        collect_count_txt.setText(Integer.toString(information.collectionNum));
    }

    @OnClick({R.id.write_comment_txt, R.id.collect_img, R.id.praise_img, R.id.share_img, R.id.comment_txt})
    public void onViewClick(View view) {
        // Every handled button first requires a login. A logged-out tap opens the login screen and
        // does nothing else.
        if (!UserSession.isLoggedIn()) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.collect_img:
                if (information == null) return;
                presenter.collect();
                break;
            case R.id.praise_img:
                if (information == null) return;
                presenter.praise();
                break;
            case R.id.write_comment_txt:
                bottom_menu_layout.setVisibility(View.GONE);
                write_comment_layout.setVisibility(View.VISIBLE);
                write_comment_layout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));

                comment_edt.setHint("");
                comment_edt.setText(null);
                comment_edt.requestFocus();
                KeyboardUtil.showKeyboard(getActivity(), comment_edt);

                // A top-level comment targets the article itself, so replyId becomes the article
                // id from the launching intent.
                replyId = getActivity().getIntent().getStringExtra("information_id");
                break;
            case R.id.comment_txt:
                // Input is trimmed, so a whitespace-only comment is rejected before any request is
                // sent.
                String comment = comment_edt.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.showToast("");
                    return;
                }
                presenter.comment(comment, replyId);
                break;
            case R.id.share_img:
                if (information == null) return;
                if (shareHelper == null) {
                    ShareHelper.ShareBuilder builder = new ShareHelper.ShareBuilder();
                    if (information.title != null)
                        builder.setTitle(information.title);
                    if (information.subhead != null)
                        builder.setText(information.subhead);
                    // The shared link points at the server's share page for this article id.
                    // Without a thumbnail, the app launcher icon is used as the image.
                    builder.setTitleUrl(ApiUrls.getBaseUrl() + "sharePage/info.html?id=" + information.id);
                    if (information.thumbnail != null)
                        builder.setImageUrl("" + information.thumbnail);
                    else {
                        builder.setImageData(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.launcher));
                    }
                    shareHelper = builder.build();
                }
                shareHelper.show(getContext());
                break;
        }
    }

    public final void injectWebScript() {
        // For each img tag, the script collects its src, scales the image to the page width, and
        // sets a click handler that passes the whole URL list and this image's index to the
        // bridge. indexOf returns the first match, so duplicate sources open at the first copy. It
        // also fits tables, videos and embeds to the width, draws borders on cells, and sets each
        // video's poster to the escaped thumbnail. It reads information, so it relies on
        // bindInformation having set it before the load.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "var urls=[];" +
                "for(var i=0;i<objs.length;i++)" +
                "{" +
                "    var img = objs[i];" +
                "    urls.push(img.src);" +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';" +
                "    img.onclick=function()" +
                "    {" +
                "        window.Object.openImage(urls,urls.indexOf(this.src));" +
                "    }" +
                "}" +
                "var tables = document.getElementsByTagName('table');" +
                "for(var i=0;i<tables.length;i++)  " +
                "{" +
                "var table = tables[i];       " +
                "table.style.maxWidth = '100%'; table.style.height = 'auto'; table.style.width = '100%';  }" +
                "var tds = document.getElementsByTagName('td');" +
                "for(var i=0;i<tds.length;i++)  " +
                "{" +
                "var td = tds[i];       " +
                "td.style.border = '1px solid #1E1E1E';}" +
                "var videos = document.getElementsByTagName('video');" +
                "for(var i=0;i<videos.length;i++)  " +
                "{" +
                "var video = videos[i];       " +
                "video.autoplay='';video.poster='" + escapeJsString(String.valueOf(information.thumbnail)) + "';video.style.maxWidth = '100%'; video.style.height = 'auto'; video.style.width = '100%';  }" +
                "var embeds = document.getElementsByTagName('embed');" +
                "for(var i=0;i<embeds.length;i++)  " +
                "{" +
                "var embed = embeds[i];       " +
                "embed.style.maxWidth = '100%'; embed.style.height = 'auto'; embed.style.width = '100%';  }" +
                "})()");
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() * 2);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public void loadNextCommentPage() {
        // The result comes back through onList id 210. That handler also moves currentPage forward
        // while more pages remain.
        presenter.commentList(currentPage + 1);
    }

    public void loadAllData() {
        // Starts the detail, tag, related-article and first comment-page requests. Their results
        // arrive separately through onData and onList, so they may finish in any order.
        presenter.infoDetail();
        presenter.tags();
        presenter.relateInfo();
        presenter.commentList(1);
    }

    public void handleTouchOutside(MotionEvent event) {
        // Only the press-down of a touch is checked. The editor's on-screen rectangle is compared
        // with the raw screen coordinates of the touch, so both are in the same coordinate space.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = {0, 0};
            write_comment_layout.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + write_comment_layout.getHeight();
            int right = left + write_comment_layout.getWidth();
            // Example: an editor with top 1500 and height 200 spans 1500 to 1700, so a touch at
            // rawY 1200 is outside. The keyboard then hides and the bottom menu fades back in.
            if (event.getRawX() < left || event.getRawX() > right || event.getRawY() < top || event.getRawY() > bottom) {
                KeyboardUtil.hideKeyboard(getActivity());
                if (bottom_menu_layout.getVisibility() != View.VISIBLE) {
                    bottom_menu_layout.setVisibility(View.VISIBLE);
                    write_comment_layout.setVisibility(View.GONE);
                    bottom_menu_layout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
                }
            }
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the reply thread opened from a comment row. An OK result with data
        // replaces the selected row with the returned comment; an OK result without data removes
        // that row.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Comment comment = data.getParcelableExtra("object");
                comments.set(commentAdapter.getSelectedPosition(), comment);
                commentAdapter.notifyDataSetChanged();
            } else {
                comments.remove(commentAdapter.getSelectedPosition());
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The page's JS bridge ("Object"); it owns the image viewer it opens.
     */
    public class ImageHolder {
    }
}
