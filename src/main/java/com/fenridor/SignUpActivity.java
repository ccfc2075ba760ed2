/*
 * Drives a sign-up screen. onCreate sets the layout, looks up the input and button views, creates
 * the handler and then binds listeners, so the views must exist before bindListeners runs.
 * Watchers on the account, confirm-password and invite-code fields each cancel a pending prompt
 * and re-post it after three seconds while the input fails its check, so a prompt appears only
 * once typing pauses. submit re-runs the checks in a fixed order and stops at the first failure
 * with a toast. Otherwise it shows a progress dialog and sends the account, password and invite
 * code through the API client, handling the reply on the handler.
 */
package com.fenridor;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.settings.ApiClient;
import app.settings.IdCardValidator;
import app.settings.ToastActivity;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.ui.res.ResIdLayoutRows;
import app.ui.res.ResIdViews;

public class SignUpActivity extends ToastActivity {
    /**
     * Tag used for the account watcher's log line in afterTextChanged.
     */
    public String logTag = StringDecoder2.decode(new byte[]{}, 48);
    // 声明界面组件变量
    public ImageView backButton; // 返回按钮
    public EditText accountField; // 账号输入框
    public EditText passwordField; // 密码输入框
    public EditText confirmPasswordField; // 密码确认输入框
    public EditText inviteCodeField; // 邀请码输入框
    public ImageView submitButton; // 提交按钮

    /**
     * 绑定各输入框文本变化、按钮点击事件监听器
     */
    public final void bindListeners() {
        // 账号输入框文本变化监听（带提示逻辑）
        accountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i(logTag,StringDecoder.resolveString(new byte[]{}, 86) + s.toString().trim());
                // Removing first keeps at most one prompt pending, so each edit restarts the
                // three-second delay instead of stacking posts.
                handler.removeCallbacks(messageRunnable);
                // The prompt is scheduled only while the trimmed account lacks the required
                // substring; once it is present, the removal above leaves nothing pending.
                if (!s.toString().trim().contains(StringDecoder2.decode(new byte[]{}, 47))) {
                    handler.postDelayed(messageRunnable, 3000);
                }
            }
        });

        // 密码确认输入框文本变化监听（带提示逻辑）
        confirmPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the raw text of both fields and posts the prompt only while they
                // differ; editing the password field alone does not re-run this check, since only
                // the confirmation field has a watcher.
                handler.removeCallbacks(errorRunnable);
                if (!passwordField.getText().toString().equals(s.toString())) {
                    handler.postDelayed(errorRunnable, 3000);
                }
            }
        });
        // 邀请码输入框文本变化监听（带提示逻辑）
        inviteCodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(hintRunnable);
                // The validator's result is stored in message so that submit's seventh step can
                // reuse it; the prompt is scheduled only when that result differs from the fixed
                // string compared against below.
                message = IdCardValidator.validateIdNumber(s.toString().trim());
                if (!message.equals(app.core.common.keys.IntentKeys.StringDecoder2.resolveString(new byte[]{}, 155))) {
                    handler.postDelayed(hintRunnable, 3000);
                }
            }
        });
        // 返回按钮点击退出页面（带透明度动画）
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fade from transparent to opaque starts on the tapped view, but finish() is
                // called at once without waiting for it to end.
                ObjectAnimator animator = ObjectAnimator.ofFloat(v,View.ALPHA,0f,1f);
                animator.setDuration(300);
                animator.start();
                finish(); // 关闭当前页面
            }
        });

        // 提交按钮点击执行提交逻辑（带透明度动画）
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 300 ms fade as the back button; submit runs immediately, not after the
                // animation.
                ObjectAnimator animator = ObjectAnimator.ofFloat(v,View.ALPHA,0f,1f);
                animator.setDuration(300);
                animator.start();
                submit(); // 触发提交方法
            }
        });
    }

    /**
     * 校验输入并提交注册信息
     */
    public final void submit() {
        // 1. 校验账号
        String account = accountField.getText().toString().trim();
        // Empty checks run for account, password, confirmation and invite code in that order, so
        // only the first missing field is reported; trimming makes a field of spaces count as
        // empty.
        if (account.length() == 0) {
            showToast(StringDecoder.resolveString(new byte[]{}, 212));
            return;
        }

        // 2. 校验密码
        String password = passwordField.getText().toString().trim();
        if (password.length() == 0) {
            showToast(StringDecoder.resolveString(new byte[]{}, 118));
            return;
        }
        // 3. 校验确认密码
        String confirmPassword = confirmPasswordField.getText().toString().trim();
        if (confirmPassword.length() == 0) {
            showToast(StringDecoder2.decode(new byte[]{}, 53));
            return;
        }

        // 4. 校验邀请码
        String inviteCode = inviteCodeField.getText().toString().trim();
        if (inviteCode.length() == 0) {
            showToast(StringDecoder2.decode(new byte[]{}, 174));
            return;
        }

        // 5. 校验账号格式
        if (!account.contains(StringDecoder.resolveString(new byte[]{}, 149))) {
            showToast(StringDecoder2.decode(new byte[]{}, 189));
            return;
        }

        // 6. 校验两次输入的密码是否一致
        if (!password.equals(confirmPassword)) {
            showToast(StringDecoder2.decode(new byte[]{}, 233));
            return;
        }

        // 7. 校验邀请码输入框的检查结果
        if (!message.equals(app.core.common.keys.IntentKeys.StringDecoder2.resolveString(new byte[]{}, 155))) {
            showToast(message);
            return;
        }

        // 8. 显示进度框
        progressDialog = ProgressDialog.show(SignUpActivity.this, "", StringDecoder.resolveString(new byte[]{}, 52));

        // 9. 提交注册信息
        ApiClient.getInstance().fetchWithLogin(account, password, inviteCode, new ApiClient.ResponseCallback() {
            @Override
            public void onResult(int coder, String whatsUp, int packers) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss(); // 关闭进度框

                        // A code of zero counts as success. Any other code shows the prefixed
                        // whatsUp text and leaves the screen open for another try; packers is not
                        // read.
                        if (coder == 0) {
                            // 注册成功
                            showToast(StringDecoder.resolveString(new byte[]{}, 80));
                            // The one-second delay lets the success toast show before the listener
                            // receives the account and the screen closes.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 通知监听者注册成功的账号
                                    messageListener.onRegistered(account);
                                    finish(); // 关闭注册页面
                                }
                            }, 1000);
                        } else {
                            // 注册失败，显示错误信息
                            showToast(StringDecoder2.decode(new byte[]{}, 122) + whatsUp);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which return null without it.
        setContentView(ResIdLayoutRows.signUp);

        // 绑定布局中的控件
        backButton = findViewById(ResIdViews.backButton);

        accountField = findViewById(ResIdViews.accountInput);
        passwordField = findViewById(ResIdViews.passwordInput);
        confirmPasswordField = findViewById(ResIdViews.confirmPasswordInput);
        inviteCodeField = findViewById(ResIdViews.inviteCodeInput);

        submitButton = findViewById(ResIdViews.submitButton);

        // 初始化主线程Handler
        handler = new Handler();

        // 绑定所有输入框的监听
        bindListeners();
    }
}
