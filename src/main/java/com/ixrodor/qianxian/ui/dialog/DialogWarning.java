/*
 * Builds and shows the app's warning and confirmation dialogs from a single shared instance. Most
 * show methods inflate a layout, bind it through one of the nested holder classes, fill texts and
 * click handlers, then wrap the view in an AlertDialog, store it in the dialog field and show it.
 * The update and business-hours dialogs instead go through NiceDialog on a FragmentManager, and
 * the update one records its fragment in dialogFragment. Every AlertDialog method overwrites the
 * one dialog field, so dismissDialog, clear and the built-in cancel handlers act on the most
 * recently created dialog. dismiss is the counterpart for the fragment-based update dialog.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.launch.model.LauncherAdvertise;
import com.ixrodor.qianxian.features.webview.PrivacyWebViewActivity;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.ResourcesUtils;

/**
 * 提示警告弹出框管理类
 */
public class DialogWarning {

    /**
     * Holds the latest AlertDialog built by any show method. Each such call replaces it, and clear
     * resets it to null.
     */
    private Dialog dialog;

    /**
     * Created lazily by getInstance. The constructor is private, so this is the only instance the
     * class itself creates.
     */
    public static DialogWarning mDialog;

    /**
     * Set only inside the update dialog's convertView and read by dismiss. It stays null until
     * that convertView has run.
     */
    private DialogFragment dialogFragment;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DialogWarning getInstance() {
        if (mDialog == null) {
            mDialog = new DialogWarning();
        }
        return mDialog;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private DialogWarning() {
    }

    /**
     * 隐私协议弹窗
     */
    public void showPrivacyPolicyWarnDialog(final Context context, String title, String desc, String cancel, String confirm,
                                            View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Inflating with a null parent means the root's layout attributes are not applied. That is
        // why explicit MATCH_PARENT and WRAP_CONTENT params are set before the view goes into the
        // dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_privacy, null);
        final ViewHolderP tag = new ViewHolderP(view);
        // A null or empty title falls back to the dialog_title string resource. The cancel and
        // confirm texts below fall back only on null, so an empty string there leaves a blank
        // button.
        if (title == null || title.equals("")) {
            tag.tvDialogTitle.setText(R.string.dialog_title);
        } else {
            tag.tvDialogTitle.setText(title);
        }

        // Span offsets are character indices into this text. It is 27 chars long and chars 20 to
        // 25 are the bracketed user-agreement title, so the range [20, 26) covers exactly that
        // title. Changing the wording means recounting these numbers.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("在您使用示例商贸网前，请您认真阅读并了解《用户协议》和");
        // Tapping the agreement span starts the web-view activity with the context passed in,
        // giving the page URL and the screen title as extras.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议
                Intent intentAgree = new Intent(context, PrivacyWebViewActivity.class);
                intentAgree.putExtra("webview_url", "http://api.example/protocol/register.html");
                intentAgree.putExtra("webview_title", "示例商贸网用户协议");
                context.startActivity(intentAgree);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline. The blue colour comes from the separate
                // ForegroundColorSpan over the same range.
                ds.setUnderlineText(false);
            }
        }, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // After the append the text grows from 27 to 34 chars. The policy title then sits at
        // indices 27 to 32, and [27, 33) leaves out the final full stop.
        spannableStringBuilder.append("《隐私政策》。");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                Intent intentAgree = new Intent(context, PrivacyWebViewActivity.class);
                intentAgree.putExtra("webview_url", "http://api.example/protocol/privacy.html");
                intentAgree.putExtra("webview_title", "隐私政策");
                context.startActivity(intentAgree);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A fully transparent highlight (alpha 00) hides the background flash a tapped link would
        // otherwise show.
        tag.tvDialogDesc.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Without LinkMovementMethod the ClickableSpans would still draw but would ignore taps.
        tag.tvDialogDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tag.tvDialogDesc.setText(spannableStringBuilder);


        if (cancel == null) {
            tag.btDialogCancel.setText(R.string.dialog_cancel);
        } else {
            tag.btDialogCancel.setText(cancel);
        }
        // With no cancel listener, the button closes whatever dialog the shared field holds when
        // the click happens. A supplied listener replaces that handler, so it must dismiss the
        // dialog itself if needed.
        if (cancelListener == null) {
            tag.btDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            tag.btDialogCancel.setOnClickListener(cancelListener);
        }
        if (confirm == null) {
            tag.btDialogConfirm.setText(R.string.dialog_confirm);
        } else {
            tag.btDialogConfirm.setText(confirm);
        }
        // The confirm listener is attached as given, so closing the dialog on confirm is left to
        // the caller, for example through dismissDialog.
        tag.btDialogConfirm.setOnClickListener(confirmListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        // The view is fully set up before create. The new dialog replaces any earlier one in the
        // shared field without dismissing it.
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);

        // The later setCancelable(false) overrides the earlier true. Neither the back key nor an
        // outside touch closes this dialog, only code such as the cancel handler or dismissDialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * 提示有两个按钮的弹出框
     */
    public void showTwoButtonWarnDialog(final Context context, String title, String desc, String cancel, String confirm,
                                        View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Same flow as the privacy dialog but with plain text, and the dialog stays cancellable
        // with the back key.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_two, null);
        final ViewHolder tag = new ViewHolder(view);
        if (title == null || title.equals("")) {
            tag.tvDialogTitle.setText(R.string.dialog_title);
        } else {
            tag.tvDialogTitle.setText(title);
        }
        // desc is passed straight to setText, so a null shows an empty description rather than
        // falling back to a resource.
        tag.tvDialogDesc.setText(desc);
        if (cancel == null) {
            tag.btDialogCancel.setText(R.string.dialog_cancel);
        } else {
            tag.btDialogCancel.setText(cancel);
        }
        // When cancelListener is null, cancel closes the latest dialog in the shared field. A
        // non-null listener takes over the button completely.
        if (cancelListener == null) {
            tag.btDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            tag.btDialogCancel.setOnClickListener(cancelListener);
        }
        if (confirm == null) {
            tag.btDialogConfirm.setText(R.string.dialog_confirm);
        } else {
            tag.btDialogConfirm.setText(confirm);
        }
        // A null confirmListener leaves the confirm button with no click handler, so it shows but
        // does nothing.
        tag.btDialogConfirm.setOnClickListener(confirmListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己

        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Identical to showTwoButtonWarnDialog except for the dialog_buy_again layout. The ViewHolder
     * binder requires that layout to hold all five of its ids.
     */
    public void showBuyAgainDialog(final Context context, String title, String desc, String cancel,
                                   String confirm, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_again, null);
        final ViewHolder tag = new ViewHolder(view);
        if (title == null || title.equals("")) {
            tag.tvDialogTitle.setText(R.string.dialog_title);
        } else {
            tag.tvDialogTitle.setText(title);
        }
        tag.tvDialogDesc.setText(desc);
        if (cancel == null) {
            tag.btDialogCancel.setText(R.string.dialog_cancel);
        } else {
            tag.btDialogCancel.setText(cancel);
        }
        if (cancelListener == null) {
            tag.btDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            tag.btDialogCancel.setOnClickListener(cancelListener);
        }
        if (confirm == null) {
            tag.btDialogConfirm.setText(R.string.dialog_confirm);
        } else {
            tag.btDialogConfirm.setText(confirm);
        }
        tag.btDialogConfirm.setOnClickListener(confirmListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己

        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Unlike the other two-button dialogs, cancelListener here is a dismiss listener. The cancel
     * button always just closes the dialog, and cancelListener runs whenever the dialog is
     * dismissed, whether by that button, the back key or dismissDialog.
     */
    public void showTelDialog(final Context context, String title, String desc, String cancel, String confirm,
                              DialogInterface.OnDismissListener cancelListener, View.OnClickListener confirmListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_two, null);
        final ViewHolder tag = new ViewHolder(view);
        if (title == null || title.equals("")) {
            tag.tvDialogTitle.setText(R.string.dialog_title);
        } else {
            tag.tvDialogTitle.setText(title);
        }
        tag.tvDialogDesc.setText(desc);
        if (cancel == null) {
            tag.btDialogCancel.setText(R.string.dialog_cancel);
        } else {
            tag.btDialogCancel.setText(cancel);
        }
        // The cancel handler is fixed here, and closing through it also fires the dismiss listener
        // attached after create.
        tag.btDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        if (confirm == null) {
            tag.btDialogConfirm.setText(R.string.dialog_confirm);
        } else {
            tag.btDialogConfirm.setText(confirm);
        }
        tag.btDialogConfirm.setOnClickListener(confirmListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setOnDismissListener(cancelListener);
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the add-success view. Its close icon calls dismissDialog, and its two actions run the
     * caller's listeners.
     */
    public void showAddSuccessDialog(final Context context, View.OnClickListener leftListener, View.OnClickListener rightListenner) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_success, null);
        final ViewHolder2 tag = new ViewHolder2(view);
        tag.ivDialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through dismissDialog, which also checks the field for null, rather than
                // dismissing directly as the other handlers do.
                DialogWarning.this.dismissDialog();
            }
        });
        tag.btDialogToRandom.setOnClickListener(leftListener);
        // Both listeners are attached as given, and neither action closes the dialog unless its
        // listener does.
        tag.btToCart.setOnClickListener(rightListenner);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing when no AlertDialog has been created or the latest one is already closed.
     * Unlike clear, it keeps the reference.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Single-button notice whose button only closes the dialog. The title is left as the layout
     * defines it, and a null desc is shown as empty text.
     */
    public void showOneButtonWarnDialog(Context context, String desc) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_one, null);
        final ViewHolder1 tag = new ViewHolder1(view);
        if (desc == null) {
            tag.tvDialogOneDesc.setText("");
        } else {
            tag.tvDialogOneDesc.setText(desc);
        }
        tag.btDialogOneConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Binds the views of the two-button layouts, dialog_warn_two and dialog_buy_again. The
     * constructor does the binding, so the fields are usable right after new.
     */
    static class ViewHolder {
        @Bind(R.id.tv_dialog_title)
        TextView tvDialogTitle;
        @Bind(R.id.tv_dialog_desc)
        TextView tvDialogDesc;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;
        @Bind(R.id.tv_dialog_title_no_drawable)
        TextView tvDialogNoDraw;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields and ids as ViewHolder, kept as a separate type for the privacy dialog's layout.
     */
    static class ViewHolderP {
        @Bind(R.id.tv_dialog_title)
        TextView tvDialogTitle;
        @Bind(R.id.tv_dialog_desc)
        TextView tvDialogDesc;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;
        @Bind(R.id.tv_dialog_title_no_drawable)
        TextView tvDialogNoDraw;

        ViewHolderP(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Overload whose button runs the given listener instead of closing the dialog, so the listener
     * decides whether to dismiss.
     */
    public void showOneButtonWarnDialog(Context context, String desc, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_one, null);
        final ViewHolder1 tag = new ViewHolder1(view);
        if (desc == null) {
            tag.tvDialogOneDesc.setText("");
        } else {
            tag.tvDialogOneDesc.setText(desc);
        }
        tag.btDialogOneConfirm.setOnClickListener(listener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * One-button notice for order placement. It removes the title's compound drawables, paints the
     * button white on global_orange, and hands the click to confirmClick.
     */
    public void showPlaceOrderWarnDialog(Context context, String desc, View.OnClickListener
            confirmClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_one, null);
        final ViewHolder1 tag = new ViewHolder1(view);
        // Passing four nulls removes any drawables the layout placed around the title text.
        tag.tvDialogTitle.setCompoundDrawables(null, null, null, null);
        if (desc == null) {
            tag.tvDialogOneDesc.setText("");
        } else {
            tag.tvDialogOneDesc.setText(desc);
        }
        // Colours are resolved through ResourcesUtils.getColor. Each call inflates a fresh view,
        // so this restyling affects only this dialog.
        tag.btDialogOneConfirm.setTextColor(ResourcesUtils.getColor(R.color.white));
        tag.btDialogOneConfirm.setBackgroundColor(ResourcesUtils.getColor(R.color
                .global_orange));
        tag.btDialogOneConfirm.setOnClickListener(confirmClick);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Fixed-text confirmation on the two-button layout. The cancel and confirm labels come from
     * the layout, since they are not set here.
     */
    public void showSubmitOrderNote(final Context context, View.OnClickListener confirmListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_two, null);
        final ViewHolder tag = new ViewHolder(view);
        tag.tvDialogTitle.setText(R.string.check_order_title);
        tag.tvDialogDesc.setText("自提订单需要到本示例商贸网仓库自行取货，是否确认？");
        tag.btDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The confirm listener is attached as given, so closing the dialog after confirming is up
        // to it.
        tag.btDialogConfirm.setOnClickListener(confirmListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Holder for the dialog_check_order layout, which uses its own check_order_* ids.
     */
    static class ViewHolder3 {
        @Bind(R.id.check_order_title)
        TextView checkOrderTitle;
        @Bind(R.id.check_order_msg)
        TextView checkOrderMsg;
        @Bind(R.id.check_order_confirm)
        Button checkOrderConfirm;

        ViewHolder3(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 检测订单是否允许下单的dialog
     */
    public void checkOrderWarnDialog(Context context, String desc) {
        // Shows a message with one button that closes the dialog. The title view is bound but left
        // as the layout defines it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_order, null);
        final ViewHolder3 tag = new ViewHolder3(view);
        if (desc == null) {
            tag.checkOrderMsg.setText("");
        } else {
            tag.checkOrderMsg.setText(desc);
        }
        tag.checkOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 更新提示警告弹出框
     */
    public void showUpdateWarnDialog(final String desc, final boolean isCancelable,
                                     final View.OnClickListener cancelClickListener,
                                     final View.OnClickListener clickListener,
                                     FragmentManager fragmentManager) {
        // Shows a NiceDialog fragment through fragmentManager instead of an AlertDialog. It never
        // touches the dialog field, so dismissDialog and clear cannot close it; dismiss can, once
        // the view has been converted.
        com.othershe.nicedialog.NiceDialog.init().setLayoutId(R.layout.dialog_warn_two)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.othershe.nicedialog.ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {
                        // Stores the fragment so that dismiss can close it later, for instance
                        // from either button's listener.
                        dialogFragment = baseNiceDialog;
                        viewHolder.setText(R.id.tv_dialog_title, R.string.dialog_title);
                        viewHolder.setText(R.id.tv_dialog_desc, desc);
                        // isCancelable only chooses the cancel button's label, dialog_update_no or
                        // dialog_update_close. The listeners are attached the same way in both
                        // cases.
                        if (isCancelable) {
                            viewHolder.setText(R.id.bt_dialog_cancel, R.string.dialog_update_no);
                        } else {
                            viewHolder.setText(R.id.bt_dialog_cancel, R.string.dialog_update_close);
                        }
                        viewHolder.setText(R.id.bt_dialog_confirm, R.string.dialog_update_ok);
                        // Both listeners are attached as given and neither closes the fragment by
                        // itself, so closing is left to them, for example through dismiss.
                        viewHolder.setOnClickListener(R.id.bt_dialog_cancel, cancelClickListener);
                        viewHolder.setOnClickListener(R.id.bt_dialog_confirm, clickListener);

                    }
                }).setWidth(300).setOutCancel(false).show(fragmentManager);
    }

    /**
     * Closes the update dialog's fragment if it is visible. It reads dialogFragment, so it expects
     * showUpdateWarnDialog to have run and converted its view first.
     */
    public void dismiss() {
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Fills the five coupon texts, then shows a dialog that closes on cancel or the back key but
     * not on an outside touch.
     */
    public void bindCouponDialog(final Context context, String amt, String condition, String batch, String valid, String suit,
                                 View.OnClickListener confirmListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.bind_coupon, null);
        final BindCouponViewHolder tag = new BindCouponViewHolder(contentView);

        // All five texts go through LayoutUtils.setText, so any handling of null or empty values
        // is whatever that helper does.
        LayoutUtils.setText(tag.tvCouponAmt, amt);
        LayoutUtils.setText(tag.tvUseCondition, condition);
        LayoutUtils.setText(tag.tvBatchNo, batch);
        LayoutUtils.setText(tag.tvValidTime, valid);
        LayoutUtils.setText(tag.tvSuit, suit);

        tag.btDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tag.btDialogConfirm.setOnClickListener(confirmListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(contentView).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        // Set after setCancelable(true), so the back key still closes the dialog while taps
        // outside it do not.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows the business-hours reminder as a NiceDialog fragment. Like the update dialog, it is
     * independent of the dialog field.
     */
    public void homeBusinessTimeDialog(Context context, LauncherAdvertise.RemindBean remind, FragmentManager fragmentManager) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_home_remind)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.othershe.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                        // One centred orange TextView at 13sp is added to this container per
                        // business-hours entry, reading begin-end. For example, begin 08:00 and
                        // end 18:00 shows as 08:00-18:00. An empty list adds nothing to the
                        // container.
                        LinearLayout ll_time = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_home_dialog_time);
                        for (int i = 0; i < remind.getBusinssHours().size(); i++) {
                            TextView tv = new TextView(context);
                            tv.setText(remind.getBusinssHours().get(i).getOrderBeginTime() + "-" + remind.getBusinssHours().get(i).getOrderEndTime());
                            tv.setTextColor(context.getResources().getColor(R.color.global_orange));
                            tv.setTextSize(13);
                            tv.setGravity(Gravity.CENTER);
                            ll_time.addView(tv);
                        }
                        // The confirm handler uses the fragment passed to convertView, whose
                        // parameter name shadows the class's dialog field, so it closes only this
                        // reminder.
                        holder.setText(R.id.tv_home_dialog_desc, remind.getDescription());
                        holder.setOnClickListener(R.id.bt_home_dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(300)                                   //设置弹窗的宽度
                .show(fragmentManager);
    }

    /**
     * Holder for the bind_coupon layout: five detail texts plus the cancel and confirm buttons.
     */
    static class BindCouponViewHolder {
        @Bind(R.id.tv_coupon_amt)
        TextView tvCouponAmt;
        @Bind(R.id.tv_use_condition)
        TextView tvUseCondition;
        @Bind(R.id.tv_batch_no)
        TextView tvBatchNo;
        @Bind(R.id.tv_valid_time)
        TextView tvValidTime;
        @Bind(R.id.tv_suit)
        TextView tvSuit;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;

        BindCouponViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for dialog_add_success. Its two actions are typed as TextView.
     */
    static class ViewHolder2 {
        @Bind(R.id.iv_dialog_delete)
        ImageView ivDialogDelete;
        @Bind(R.id.bt_dialog_to_random)
        TextView btDialogToRandom;
        @Bind(R.id.bt_to_cart)
        TextView btToCart;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for dialog_warn_one, shared by both showOneButtonWarnDialog overloads and
     * showPlaceOrderWarnDialog.
     */
    static class ViewHolder1 {
        @Bind(R.id.tv_dialog_title)
        TextView tvDialogTitle;
        @Bind(R.id.tv_dialog_one_desc)
        TextView tvDialogOneDesc;
        @Bind(R.id.bt_dialog_one_confirm)
        Button btDialogOneConfirm;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fixed-text notice on the two-button layout that reuses the check_order_title string as its
     * title. The button labels come from the layout.
     */
    public void showVideoPlayWarning(final Context context, View.OnClickListener confirmListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_warn_two, null);
        final ViewHolder tag = new ViewHolder(view);
        tag.tvDialogTitle.setText(R.string.check_order_title);
        tag.tvDialogDesc.setText("非Wi-Fi情况下可能会使用较多流量");
        tag.btDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tag.btDialogConfirm.setOnClickListener(confirmListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses the latest AlertDialog if it is showing and drops the reference. Later
     * dismissDialog calls then do nothing until a new dialog is shown, and the fragment dialogs
     * are not affected.
     */
    public void clear() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }


    /**
     * Uses dialog_unpay with the layout's own description and button labels; only the click
     * handlers are set.
     */
    public void showUnPayWarning(Context context, View.OnClickListener confirmListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unpay, null);
        final ViewHolderUnPay tag = new ViewHolderUnPay(view);

        tag.btDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tag.btDialogConfirm.setOnClickListener(confirmListener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Holder for dialog_unpay. tvDialogDesc is bound, but showUnPayWarning leaves its text as laid
     * out.
     */
    static class ViewHolderUnPay {
        @Bind(R.id.tv_dialog_desc)
        TextView tvDialogDesc;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;

        ViewHolderUnPay(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the debt message with a cancel button and the rl_wechat_pay row. The rl_ali_pay row is
     * shown only when isNeedAliPay is true.
     */
    public void showPersonalUnPayWarning(Context context,String tvDialogPrice, View.OnClickListener wechat,
                                 View.OnClickListener ali,boolean isNeedAliPay) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unpay_personal, null);
        final ViewHolderUnPayPersonal tag = new ViewHolderUnPayPersonal(view);
        // The amount is concatenated verbatim, so "12.50" yields a second line containing 12.50
        // followed by the question. A null amount prints as the text null.
        tag.tvDialogDesc.setText("有欠款的情况无法正常下单\n您的账户当前欠款为" +tvDialogPrice+ "，是否立即支付？");
        tag.btDialogCancel.setText("取消");

        // GONE rather than INVISIBLE also removes the row's space. Its click listener is still
        // attached but cannot be tapped while the row is gone.
        if(isNeedAliPay){
            tag.rlAliPay.setVisibility(View.VISIBLE);
        }else{
            tag.rlAliPay.setVisibility(View.GONE);
        }
        tag.rlAliPay.setOnClickListener(ali);
        tag.rlWechatPay.setOnClickListener(wechat);
        // The payment rows do not close the dialog themselves. Only this cancel handler, the back
        // key, dismissDialog or clear do.
        tag.btDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        // 如果是点返回键,干掉自己
        dialog.setCancelable(true);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Holder for dialog_unpay_personal: the description, the cancel button, and two payment rows
     * typed as RelativeLayout.
     */
    static class ViewHolderUnPayPersonal {
        @Bind(R.id.tv_dialog_desc)
        TextView tvDialogDesc;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.rl_wechat_pay)
        RelativeLayout rlWechatPay;
        @Bind(R.id.rl_ali_pay)
        RelativeLayout rlAliPay;

        ViewHolderUnPayPersonal(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
