/*
 * Shows a form where the user types a problem. It registers with the application and wires the
 * title's back button. When the send button is tapped with non-empty text, sendProblem is called.
 * The title button and the system back key both call goBack, which finishes the activity.
 */
package com.td.transdr.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.view.CustomTitle;

public class SupportActivity extends BasicActivity {

    private CustomTitle ctTitle;
    private EditText etProblem;
    private TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);

        initViewAndData();
    }

    /**
     * 初始化View与数据
     */
    private void initViewAndData() {
        ctTitle = findViewById(R.id.ctTitle);
        etProblem = findViewById(R.id.etProblem);
        tvSend = findViewById(R.id.tvSend);

        ctTitle.setLeftClickListener(view -> goBack());

        tvSend.setOnClickListener(view -> {
            String problem = etProblem.getText().toString().trim();
            // Empty or whitespace-only text is ignored silently, with no message to the user.
            if (!Tool.isEmpty(problem)) {
                sendProblem(problem);
            }
        });
    }

    /**
     * 发送用户问题（目前仅显示进度对话框）
     *
     * @param problem
     */
    private void sendProblem(String problem) {
        // Only a progress dialog appears, with a timeout of 30 * 1000 = 30000 ms; the problem text
        // is not used.
        showDialogCirculeProgress(this,
                getString(R.string.time_out_and_try_again_later), 30 * 1000, null);
    }

    /**
     * 返回事件处理
     */
    private void goBack() {
        finish();
    }

    /**
     * 捕获返回事件触发该方法
     */
    @Override
    public void onBackPressed() {
        goBack();
    }
}
