/*
 * Dialog built from dialog_add whose confirm button checks the typed album name before passing it
 * on; setOnConfirmListener must be called before the button is tapped.
 */
package beltevo.decaying.gatering.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import beltevo.decaying.gatering.R;

/**
 * 新建相册：输入名称后确定，名称交给 OnConfirmListener；名称为空时提示并保持打开
 */
public class DialogAdd extends Dialog {
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(String folderName);
    }

    public DialogAdd(Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add);
        EditText etName = findViewById(R.id.et_name);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so "  " is rejected.
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(), "请输入相册名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog closes only after the listener returns, and only for a non-empty name.
            onConfirmListener.onConfirm(name);
            dismiss();
        });
    }
}
