/*
 * Lays out a dialog that shows one tax master record's code and name as labelled fields plus a
 * selector for its linked consumption taxes, with a confirm button on F9 and a back button on F12
 * in the header. initComponents creates the controls, allocateComponents sizes and places them,
 * and setTabIndex numbers their focus order. The last two dereference the fields the first one
 * sets, so it must run first. The controls are public so a controller can fill them and attach
 * listeners.
 */
package jp.co.zaltefen.trans2.tj.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TTaxOptionalSelector;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 達人消費税マスタ編集ダイアログ
 */
public class MTJ0020IfConsumptionTaxMasterEditDialog extends TDialog {

    /**
     * 列定義
     */
    public static enum SC {

        /**
         * コード
         */
        code,
        /**
         * 名称
         */
        name

    }

    /** 確定ボタン */
    public TImageButton btnSettle;
    /** 戻るボタン */
    public TButton btnClose;
    /** コード */
    public TLabelField ctrlCode;
    /** 名称 */
    public TLabelField ctrlName;
    /** 消費税コード */
    public TTaxOptionalSelector ctrlTax;

    /**
     * @param parent 親フレーム
     * @param mordal モーダルかどうか
     */
    public MTJ0020IfConsumptionTaxMasterEditDialog(Frame parent, boolean mordal) {
        super(parent, mordal);
    }

    /**
     * 各コンポーネントを初期化します。
     */
    @Override
    public void initComponents() {
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();
        ctrlCode = new TLabelField();
        ctrlName = new TLabelField();
        ctrlTax = new TTaxOptionalSelector();

    }

    /**
     * 各コンポーネントを画面に配置します。
     */
    @Override
    public void allocateComponents() {

        // The dialog width is set before the buttons are placed because their x positions come
        // from getWidth(): with 600, confirm lands at 600 - 240 - 5 = 355 and back at 600 - 130 =
        // 470.
        this.setSize(600, 200);
        btnSettle.setLangMessageID("確定");
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.setSize(25, 110);
        btnSettle.setLocation(this.getWidth() - 240 - 5, 10);
        this.pnlHeader.add(btnSettle);
        btnClose.setLangMessageID("戻る");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(this.getWidth() - 130, 10);
        this.pnlHeader.add(btnClose);

        // A null layout means every body control keeps the absolute position given by setLocation.
        this.pnlBody.setLayout(null);

        ctrlCode.setFieldSize(120);
        ctrlCode.setLocation(50, 10);
        ctrlCode.setLangMessageID("達人消費税コード");
        this.pnlBody.add(ctrlCode);
        ctrlName.setFieldSize(394);
        ctrlName.setLocation(50, 40);
        ctrlName.setLangMessageID("達人消費税名称");
        this.pnlBody.add(ctrlName);
        ctrlTax.setLocation(75, 70);
        this.pnlBody.add(ctrlTax);

    }

    /**
     * タブオーダーを設定します。
     */
    @Override
    public void setTabIndex() {
        // Only the tax selector and the two buttons are numbered, 1 to 3; the code and name fields
        // get no tab number.
        int tabIndex = 1;

        ctrlTax.setTabControlNo(tabIndex++);

        btnSettle.setTabControlNo(tabIndex++);
        btnClose.setTabControlNo(tabIndex++);

    }
}
