/*
 * Composite input for choosing one asset: a reference button or a plain label, an asset-number
 * field, a sub-number field and a read-only notice box, with lookup and checks handled by
 * TFaAssetNoReferFieldCtrl. Every path that can change the value does the same thing: the button's
 * dialog, either field's input verifier, and the setAssetNo and setAssetSubNo setters. Each calls
 * before() on every registered CallBackListener, does its work, then calls after() on each.
 * TFaAssetNoRangeFieldCtrl relies on that after() call to keep begin and end bounds in step. The
 * controller is created before the components because the listeners built in initComponents call
 * it.
 */
package jp.co.zaltefen.trans2.fa.model.asset.number;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 資産（基本）検索
 */
public class TFaAssetNoReferField extends TPanel {

    /**
     * NORMAL ... ボタンのみ LABEL .. ラベルあり
     */
    public enum TYPE {
        /** ボタンのみ */
        NORMAL,
        /** ラベルあり */
        LABEL
    }

    /** コントローラ */
    protected TFaAssetNoReferFieldCtrl ctrl;

    /** ラベル */
    public TLabel lbl;

    /** ボタン */
    public TButton button;

    /** 資産番号入力項目 */
    public TFaAssetNoField assetNoField;

    /** 枝番入力項目 */
    public TFaAssetSubNoField assetSubNoField;

    /** アラーム用テキストフィールド */
    public TTextField notice;

    /** 値の変更前後に実行するコールバック群を保持 */
    protected List<CallBackListener> callCtrlList = new LinkedList<CallBackListener>();

    /**
     * 資産インスタンス生成
     */
    public TFaAssetNoReferField() {
        // Defaults to the button-only layout, and the two-argument constructor then supplies
        // message ID C01105 for the label.
        this(TYPE.NORMAL);
    }

    /**
     * 資産インスタンス生成
     * @param type 種別
     */
    public TFaAssetNoReferField(TYPE type) {
        this(type, "C01105");
    }

    /**
     * 資産インスタンス生成
     * @param type 種別
     * @param labelText 引数のラベルTEXT
     */
    public TFaAssetNoReferField(TYPE type, String labelText) {
        // The listeners read the ctrl field when they fire rather than holding a copy, so a
        // controller set later through setController is the one they use.
        ctrl = createController();
        initComponents(type, labelText);
    }

    /**
     * コントローラ作成
     * @return ctrl
     */
    protected TFaAssetNoReferFieldCtrl createController() {
        return new TFaAssetNoReferFieldCtrl(this);
    }

    /**
     * UIクラスの設定
     * @param type 種別
     * @param labelText ラベルのテキスト
     */
    protected void initComponents(TYPE type, String labelText) {

        setLayout(new GridBagLayout());

        // ボタン
        button = new TButton();
        button.setLangMessageID("C01105");
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setMaximumSize(new Dimension(85, 20));
        button.setMinimumSize(new Dimension(85, 20));
        button.setPreferredSize(new Dimension(85, 20));
        button.addActionListener(new ActionListener() {

            // The current asset number is passed to the controller before showDialog, so the
            // dialog opens seeded with what was typed. after() runs once the dialog call returns.
            public void actionPerformed(ActionEvent evt) {
                // BEFORE
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }
                ctrl.setCode(assetNoField.getValue());
                // 実行
                ctrl.showDialog();
                // AFTER
                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }
            }
        });
        // The button is always added first. In the LABEL type it stays in the layout but hidden,
        // with the label placed after it.
        this.add(button, new GridBagConstraints());

        // 種別がラベルのとき
        if (type == TYPE.LABEL) {
            button.setVisible(false);
            lbl = new TLabel();
            lbl.setLangMessageID(labelText);
            lbl.setMaximumSize(new Dimension(85, 20));
            lbl.setMinimumSize(new Dimension(85, 20));
            lbl.setPreferredSize(new Dimension(85, 20));
            lbl.setHorizontalAlignment(TLabel.RIGHT);
            this.add(lbl, new GridBagConstraints());
        }

        assetNoField = new TFaAssetNoField();
        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        // Negative left insets, -3 here and -5 for the sub-number, pull each input a few pixels
        // over its left neighbour.
        gridBagConstraints.insets = new java.awt.Insets(0, -3, 0, 0);
        this.add(assetNoField, gridBagConstraints);

        // 入力値制御
        assetNoField.setInputVerifier(new TInputVerifier() {

            // If neither part has changed, or this input is not editable, leaving it returns true
            // at once without running any callbacks. A change to either part triggers the check.
            public boolean verifyCommit(JComponent comp) {
                // 変更なしの場合、チェックskip
                if (!assetNoField.isValueChanged() && !assetSubNoField.isValueChanged()) {
                    return true;
                }

                // 入力項目（編集不可）
                if (!assetNoField.isEditable()) {
                    return true;
                }

                // BEFORE
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }
                // The commit flag is raised before verifyAsset runs, and this method only ever
                // lowers the asset flag, so the returned value is whatever the controller holds
                // after verification.
                ctrl.setInputVerifyCommit(true);

                // 入力値制御
                if (!ctrl.verifyAsset()) {
                    // 判断フラグをFalseに設定
                    ctrl.setInputVerifyCommitAsset(false);
                }

                // AFTER
                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }

                return ctrl.isInputVerifyCommitAsset();
            }
        });

        assetNoField.getField().addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                // Key presses in the inner text component are handed to the controller.
                ctrl.assetNoField_keyPressed(e);
            }
        });

        assetSubNoField = new TFaAssetSubNoField();
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, -5, 0, 0);
        this.add(assetSubNoField, gridBagConstraints);
        assetSubNoField.setInputVerifier(new TInputVerifier() {

            // Same flow as the asset-number verifier, except that it checks this input's
            // editability and uses verifySubAsset with the sub-asset flag.
            public boolean verifyCommit(JComponent comp) {
                // 変更なしの場合、チェックskip
                if (!assetNoField.isValueChanged() && !assetSubNoField.isValueChanged()) {
                    return true;
                }

                // 入力項目（編集不可）
                if (!assetSubNoField.isEditable()) {
                    return true;
                }

                // BEFORE
                for (CallBackListener callCtrl : callCtrlList) {
                    callCtrl.before();
                }
                ctrl.setInputVerifyCommit(true);

                // 入力値制御
                if (!ctrl.verifySubAsset()) {
                    // 判断フラグをFalseに設定
                    ctrl.setInputVerifyCommitSubAsset(false);
                }

                // AFTER
                for (CallBackListener listener : callCtrlList) {
                    listener.after();
                }

                return ctrl.isInputVerifyCommitSubAsset();
            }
        });

        assetSubNoField.getField().addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                ctrl.assetSubNoField_keyPressed(e);
            }
        });

        // The notice box is never editable and starts out empty.
        notice = new TTextField();
        notice.setMaximumSize(new Dimension(255, 20));
        notice.setMinimumSize(new Dimension(255, 20));
        notice.setPreferredSize(new Dimension(255, 20));
        notice.setEditable(false);
        this.add(notice, new GridBagConstraints());

        notice.setEditable(false);
        notice.setValue(""); // 一旦初期画面は空で作成
    }

    /**
     * @return button
     */
    public TButton getButton() {
        return button;
    }

    /**
     * @return notice
     */
    public TTextField getNotice() {
        return notice;
    }

    /**
     * タブ設定を行う
     * @param no タブ順
     */
    public void setTabControlNo(int no) {
        // All four parts share one tab control number.
        button.setTabControlNo(no);
        assetNoField.setTabControlNo(no);
        assetSubNoField.setTabControlNo(no);
        notice.setTabControlNo(no);
    }

    /**
     * ボタンの言語メッセージIDを設定する
     * @param messageID 言語メッセージID
     */
    public void setLangMessageID(String messageID) {
        // Only the button's message changes; the label created for the LABEL type keeps its text.
        button.setLangMessageID(messageID);
    }

    /**
     * @return Dialog
     */
    public Dialog getParentDialog() {
        // Walks up the parent chain to the nearest Dialog. Returns null when no Dialog encloses
        // this panel, for example when it sits directly in a Frame.
        Container p = this.getParent();
        while (p != null) {
            if (p instanceof Dialog) {
                return (Dialog) p;
            }
            p = p.getParent();
        }
        return null;
    }

    /**
     * コントロールを追加する
     * @param callCtrl データ
     */
    public void addCallControl(CallBackListener callCtrl) {
        // Listeners run in registration order for both before() and after(). Adding the same
        // listener twice makes it run twice, and there is no way to remove one.
        callCtrlList.add(callCtrl);
    }

    /**
     * 編集可否を設定する
     * @param bool Sets the enabled
     */
    public void setEditable(boolean bool) {
        // The notice box and the label are left as they are.
        button.setEnabled(bool);
        assetNoField.setEditable(bool);
        assetSubNoField.setEditable(bool);
    }

    /**
     * コントローラーを返します。
     * @return ctrl
     */
    public TFaAssetNoReferFieldCtrl getController() {
        return ctrl;
    }

    /**
     * コントローラーを設定します。
     * @param ctrl ctrl をセットします。
     */
    public void setController(TFaAssetNoReferFieldCtrl ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * 資産番号入力項目を取得します。
     * @return 資産番号入力項目
     */
    public TFaAssetNoField getAssetNoField() {
        return assetNoField;
    }

    /**
     * 枝番入力項目を取得します。
     * @return 枝番入力項目
     */
    public TFaAssetSubNoField getAssetSubNoField() {
        return assetSubNoField;
    }

    /**
     * 資産コードを取得します。
     * @return 資産コード
     */
    public String getAssetNo() {
        // Returns the raw field value without any verification.
        return getAssetNoField().getValue();
    }

    /**
     * 資産枝番コードを取得します。
     * @return 資産枝番コード
     */
    public String getAssetSubNo() {
        return getAssetSubNoField().getValue();
    }

    /**
     * 資産番号を設定します。
     * @param assetNo 資産番号
     */
    public void setAssetNo(String assetNo) {
        // 変更前処理
        for (CallBackListener callCtrl : callCtrlList) {
            // Unlike the input verifiers, the setters run the check and the callbacks even when
            // the value is unchanged or the input is not editable.
            callCtrl.before();
        }

        getAssetNoField().setValue(assetNo);
        ctrl.verifyAsset();

        // 変更後処理
        for (CallBackListener listener : callCtrlList) {
            listener.after();
        }
    }

    /**
     * 枝番を設定します。
     * @param assetSubNo 枝番
     */
    public void setAssetSubNo(String assetSubNo) {
        // 変更前処理
        for (CallBackListener callCtrl : callCtrlList) {
            callCtrl.before();
        }

        getAssetSubNoField().setValue(assetSubNo);
        ctrl.verifySubAsset();

        // 変更後処理
        for (CallBackListener listener : callCtrlList) {
            listener.after();
        }
    }

    /**
     * クリア
     */
    public void clear() {
        // Clearing goes through both setters, so each listener sees two before/after pairs. During
        // the first pair the sub-number still holds its old value.
        setAssetNo("");
        setAssetSubNo("");
    }

    /**
     * 入力エリアの使用可不可の設定
     */
    public void setEditableAuto() {
        ctrl.setEditableAuto();
    }
}
