/*
 * Builds the E/B entry dialog. initComponents creates the header buttons and the body controls,
 * allocateComponents sizes them and places them by absolute coordinates, and setTabIndex sets the
 * focus order. The two later methods dereference the fields that initComponents assigns, so it
 * must run first. Body rows sit on a null-layout panel, pnlCharges, stepping 25 pixels down from
 * y=10. pnlCharges is then added to pnlBody with constraints that stretch it over the body.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.sc.model.ui.TShipItemGroupReference;
import jp.co.zaltefen.trans2.sc.model.ui.TShipItemReference;

/**
 * 配船[SC0010-008]E/B入力画面
 */
public class SC0010OrderEntryDetailDialog extends TDialog {

    /** 登録ボタン [ヘッダー部分] */
    public TImageButton btnSettle;

    /** 閉じるボタン [ヘッダー部分] */
    public TButton btnClose;

    // ==================下記コンポーネント [ボディー部分]===========================
    /** 物品Gコンポーネント */
    public TShipItemGroupReference ctrlItemGrp;

    /** 物品コンポーネント */
    public TShipItemReference ctrlItem;

    /** 通貨 */
    public TLabelField ctrlCur;

    /** 見積金額 */
    public TLabelNumericField ctrlEstAmt;

    /** 確定金額 */
    public TLabelNumericField ctrlActAmt;

    /** 運搬日 */
    public TLabelPopupCalendar ctrlDeliveryDate;

    /** 満期日 */
    public TLabelPopupCalendar ctrlDueDate;

    /** 予定地 */
    public TLabelField ctrlPort;

    /** 摘要 */
    public TLabelField ctrlRemark;

    /** Charges */
    public TPanel pnlCharges;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param mordal
     */
    public SC0010OrderEntryDetailDialog(Frame parent, boolean mordal) {
        super(parent, mordal);
    }

    /**
     * 大コンポーネントの初期化
     */
    public void initComponents() {
        // header
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();

        ctrlItemGrp = new TShipItemGroupReference();
        ctrlItem = new TShipItemReference();
        ctrlCur = new TLabelField();
        ctrlEstAmt = new TLabelNumericField();
        ctrlActAmt = new TLabelNumericField();
        ctrlDeliveryDate = new TLabelPopupCalendar();
        ctrlDueDate = new TLabelPopupCalendar();
        ctrlPort = new TLabelField();
        ctrlRemark = new TLabelField();

        pnlCharges = new TPanel();
    }

    /**
     * 部品作成.
     */
    public void allocateComponents() {
        // -----------------header

        if (true) {
            // The width must be set before the buttons, because their x positions are taken from
            // getWidth().
            this.setSize(700, 400);

            // **************************************************************
            // 登録ボタン
            int hx = 5;
            btnSettle.setLangMessageID("C01019"); // 登録(F8)
            // F8 fires settle and F12 below fires close, matching the captions noted beside the
            // message IDs.
            btnSettle.setShortcutKey(KeyEvent.VK_F8);
            btnSettle.setSize(25, 110);
            // With a width of 700 and hx of 5, settle sits at x=455 and close at x=570 below, both
            // at y=10.
            btnSettle.setLocation(this.getWidth() - 240 - hx, 10);
            this.pnlHeader.add(btnSettle);

            // **************************************************************
            // 閉じるボタン
            btnClose.setLangMessageID("C01747"); // 閉じる(F12)
            btnClose.setShortcutKey(KeyEvent.VK_F12);
            btnClose.setSize(25, 110);
            btnClose.setLocation(this.getWidth() - 130, 10);

            this.pnlHeader.add(btnClose);
        }

        // ================================ ボデー分

        pnlBody.setLayout(null);

        int hdrX = 30;
        int hdrY = 10;

        if (true) {

            // The panel is given 2000x2000 and a null layout, so its children keep their absolute
            // positions and the surrounding constraints decide the visible size.
            TGuiUtil.setComponentSize(pnlCharges, new Dimension(2000, 2000));
            pnlCharges.setBorder(BorderFactory.createTitledBorder(""));
            pnlCharges.setLayout(null);

            // 物品'G
            TGuiUtil.setComponentSize(ctrlItemGrp, new Dimension(460, 20));
            TGuiUtil.setComponentSize(ctrlItemGrp.btn, new Dimension(120, 20));
            TGuiUtil.setComponentSize(ctrlItemGrp.code, new Dimension(70, 20));
            TGuiUtil.setComponentSize(ctrlItemGrp.name, new Dimension(270, 20));

            // The item group's button and code are disabled, so the group is shown but cannot be
            // chosen here; ctrlItem below stays editable.
            ctrlItemGrp.btn.setEnabled(false);
            ctrlItemGrp.code.setEnabled(false);

            // The item button uses CSC030 below, the same key the item reference controller
            // returns for its dialog and button captions.
            ctrlItemGrp.btn.setLangMessageID("CSC006");
            ctrlItemGrp.setLocation(hdrX, hdrY);
            pnlCharges.add(ctrlItemGrp);
            // The y values run 10 (group), 35 (item), 60 (currency), 85, 110, 135 (delivery), 160
            // (due), 185 (port) and 210 (remark).
            hdrY = ctrlItemGrp.getY() + 25;

            // 物品
            TGuiUtil.setComponentSize(ctrlItem, new Dimension(460, 20));
            TGuiUtil.setComponentSize(ctrlItem.btn, new Dimension(120, 20));
            TGuiUtil.setComponentSize(ctrlItem.code, new Dimension(70, 20));
            TGuiUtil.setComponentSize(ctrlItem.name, new Dimension(270, 20));

            ctrlItem.btn.setLangMessageID("CSC030");
            ctrlItem.setLocation(hdrX, hdrY);
            pnlCharges.add(ctrlItem);

            // From the currency row on, x moves from 30 to 45; the two calendars below use hdrX -
            // 10, which is x=35.
            hdrX += 15;
            hdrY = ctrlItem.getY() + 25;

            // 通貨
            ctrlCur.setFieldSize(70);
            ctrlCur.setLocation(hdrX, hdrY);
            ctrlCur.setMaxLength(10);
            ctrlCur.setImeMode(false);
            // Currency is read-only and has IME input turned off; it also has no tab slot in
            // setTabIndex.
            ctrlCur.setEditable(false);
            ctrlCur.setLangMessageID("C00371");
            pnlCharges.add(ctrlCur);
            hdrY = ctrlCur.getY() + 25;

            // 見積金額
            ctrlEstAmt.setLocation(hdrX, hdrY);
            // Only the estimate amount gets a maximum length of 10 here; the actual amount is left
            // at its default.
            ctrlEstAmt.setMaxLength(10);
            ctrlEstAmt.setLangMessageID("CSC017");
            pnlCharges.add(ctrlEstAmt);
            hdrY = ctrlEstAmt.getY() + 25;

            // 確定金額
            ctrlActAmt.setLocation(hdrX, hdrY);
            ctrlActAmt.setLangMessageID("CSC018");
            pnlCharges.add(ctrlActAmt);
            hdrY = ctrlActAmt.getY() + 25;

            // 運搬日
            ctrlDeliveryDate.setLocation(hdrX - 10, hdrY);
            ctrlDeliveryDate.setLangMessageID("CSC022");
            // Both dates start empty rather than at any default date.
            ctrlDeliveryDate.setValue(null);
            pnlCharges.add(ctrlDeliveryDate);
            hdrY = ctrlDeliveryDate.getY() + 25;

            // 満期日
            ctrlDueDate.setLocation(hdrX - 10, hdrY);
            ctrlDueDate.setLangMessageID("C01100");
            ctrlDueDate.setValue(null);
            pnlCharges.add(ctrlDueDate);
            hdrY = ctrlDueDate.getY() + 25;

            // 予定地
            ctrlPort.setLocation(hdrX, hdrY);
            ctrlPort.setFieldSize(120);
            // The port allows up to 40 characters in a 120-wide field, and the remark below allows
            // up to 255 in a 500-wide one.
            ctrlPort.setMaxLength(40);
            ctrlPort.setLangMessageID("CSC023");
            pnlCharges.add(ctrlPort);
            hdrY = ctrlPort.getY() + 25;

            // 摘要
            ctrlRemark.setFieldSize(500);
            ctrlRemark.setMaxLength(255);
            ctrlRemark.setLocation(hdrX, hdrY);
            ctrlRemark.setLangMessageID("CSC024");
            pnlCharges.add(ctrlRemark);
        }

        // Cell (0,0) with weights of 1.0 and fill BOTH lets pnlCharges take all the body space,
        // anchored west, with no insets.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        super.pnlBody.add(pnlCharges, gridBagConstraints);
    }

    /**
     * Tabインデックス設定
     */
    public void setTabIndex() {
        // Tab numbers run from 0 to 8 over nine controls: the editable fields top to bottom, then
        // settle and close; the item group and currency are left out.
        int i = 0;
        // TAB順設定（上→下、左→右）
        ctrlItem.setTabControlNo(i++);
        ctrlEstAmt.setTabControlNo(i++);
        ctrlActAmt.setTabControlNo(i++);
        ctrlDeliveryDate.setTabControlNo(i++);
        ctrlDueDate.setTabControlNo(i++);
        ctrlPort.setTabControlNo(i++);
        ctrlRemark.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);

    }

}
