/*
 * Connects a MessageView to its layout. The constructor finds ten required views by id, casts them
 * into the target's fields, and hooks the two row layouts to the target's onClick. unbind clears
 * those fields, detaches the two listeners, and then releases the base binding. Calling unbind a
 * second time throws instead of clearing anything again.
 */
package com.hi.life.message.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hi.life.R;
import com.hi.life.base.view.ViewImpl_ViewBinding;

public class MessageView_ViewBinding extends ViewImpl_ViewBinding {
  public MessageView boundView;

  /**
   * Kept apart from the target's fields so that unbind can still reach the row layouts to remove
   * their listeners after it has nulled those fields.
   */
  public View myMsgLayoutView;

  public View sysMsgLayoutView;

  public MessageView_ViewBinding(final MessageView target, View source) {
    super(target, source);

    this.boundView = target;

    target.my_msg_time_txt = Utils.findRequiredViewAsType(source, R.id.my_msg_time_txt, "field 'my_msg_time_txt'", TextView.class);
    target.my_msg_content_txt = Utils.findRequiredViewAsType(source, R.id.my_msg_content_txt, "field 'my_msg_content_txt'", TextView.class);
    View view;
    // Each row layout is found once and stored both in the target field and in this binding. It is
    // then given a debouncing listener that passes the tapped view to the target's onClick.
    view = Utils.findRequiredView(source, R.id.my_msg_layout, "field 'my_msg_layout' and method 'onClick'");
    target.my_msg_layout = Utils.castView(view, R.id.my_msg_layout, "field 'my_msg_layout'", RelativeLayout.class);
    myMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sys_msg_time_txt = Utils.findRequiredViewAsType(source, R.id.sys_msg_time_txt, "field 'sys_msg_time_txt'", TextView.class);
    target.sys_msg_content_txt = Utils.findRequiredViewAsType(source, R.id.sys_msg_content_txt, "field 'sys_msg_content_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sys_msg_layout, "field 'sys_msg_layout' and method 'onClick'");
    target.sys_msg_layout = Utils.castView(view, R.id.sys_msg_layout, "field 'sys_msg_layout'", RelativeLayout.class);
    sysMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views are bound in the order written here, not their order in the layout. A missing id
    // throws at the first absent view, and the message names that field.
    target.my_msg_icon = Utils.findRequiredViewAsType(source, R.id.my_msg_icon, "field 'my_msg_icon'", ImageView.class);
    target.my_msg_title_txt = Utils.findRequiredViewAsType(source, R.id.my_msg_title_txt, "field 'my_msg_title_txt'", TextView.class);
    target.sys_msg_icon = Utils.findRequiredViewAsType(source, R.id.sys_msg_icon, "field 'sys_msg_icon'", ImageView.class);
    target.sys_msg_title_txt = Utils.findRequiredViewAsType(source, R.id.sys_msg_title_txt, "field 'sys_msg_title_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageView target = this.boundView;
    // A null boundView means unbind has already run. Throwing here keeps the calls below from
    // reaching the layout references, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundView = null;

    target.my_msg_time_txt = null;
    target.my_msg_content_txt = null;
    target.my_msg_layout = null;
    target.sys_msg_time_txt = null;
    target.sys_msg_content_txt = null;
    target.sys_msg_layout = null;
    target.my_msg_icon = null;
    target.my_msg_title_txt = null;
    target.sys_msg_icon = null;
    target.sys_msg_title_txt = null;

    // The listeners capture target, so they are removed before their references are dropped.
    myMsgLayoutView.setOnClickListener(null);
    myMsgLayoutView = null;
    sysMsgLayoutView.setOnClickListener(null);
    sysMsgLayoutView = null;

    // The base binding is released last, after this class's own fields and listeners have been
    // cleared.
    super.unbind();
  }
}
