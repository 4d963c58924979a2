/*
 * Lays out the unsettled balance screen: preview and Excel buttons in the header, and a body of a
 * target-date picker, department and employee references and a base-date picker with labels. The
 * body uses absolute positions, and each control row sits 30 pixels below the previous one. The
 * base panel calls initComponents, then allocateComponents, then setTabIndex. The controls are
 * public fields, so any controller reads the inputs from them directly.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TEmployeeReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

public class AP5020UnsettledBalancePanel extends TMainPanel {

    /** プレビュー */
    public TImageButton btnPreview;

    /** Excel */
    public TImageButton btnExcel;

    /** 支払予定日 */
    public TLabelPopupCalendar ctrlTargetDate;

    /** 部門参照 */
    public TDepartmentReference ctrlDeptComp;

    /** 担当者参照 */
    public TEmployeeReference ctrlEmplComp;

    /** 起算日 */
    public TLabelPopupCalendar ctrlExpDate;

    /** 「まで」ラベル */
    public TLabel lblTo;

    /** 「日前」ラベル */
    public TLabel lblBefore;

    @Override
    public void initComponents() {
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        ctrlTargetDate = new TLabelPopupCalendar(3);
        ctrlDeptComp = new TDepartmentReference();
        ctrlEmplComp = new TEmployeeReference();
        ctrlExpDate = new TLabelPopupCalendar(3);
        lblTo = new TLabel();
        lblBefore = new TLabel();
    }

    @Override
    public void allocateComponents() {

        // Same header scheme as the other screens: x starts at 30 and moves past each button by
        // its width plus 5.
        int x = 30;

        // プレビューボタン
        btnPreview.setSize(25, 130);
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        x += btnPreview.getWidth() + 5;

        // Excelボタン
        btnExcel.setSize(25, 120);
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // A null layout makes every setLocation below an absolute pixel position inside the body.
        pnlBody.setLayout(null);

        // x is reset for the body and pushed right by the target-date control's width, so the
        // label lands just to the right of that control.
        x = 5;
        int y = 15;

        // 支払予定日
        ctrlTargetDate.setLangMessageID("C04244");
        ctrlTargetDate.setLocation(0, y);
        pnlBody.add(ctrlTargetDate);

        x += ctrlTargetDate.getWidth();

        // まで
        lblTo.setSize(100, 20);
        lblTo.setLangMessageID("C01317");
        lblTo.setLocation(x, y);
        pnlBody.add(lblTo);

        // Rows step down by 30: y is 15 for the target date, 45 for the department, 75 for the
        // employee and 105 for the base date.
        y += 30;

        // 部門参照
        ctrlDeptComp.btn.setLangMessageID("C00863");
        ctrlDeptComp.setLocation(35, y);
        pnlBody.add(ctrlDeptComp);

        y += 30;

        // 担当者参照
        ctrlEmplComp.setLocation(35, y);
        pnlBody.add(ctrlEmplComp);

        y += 30;

        // 起算日
        ctrlExpDate.setLangMessageID("C04235");
        ctrlExpDate.setLocation(0, y);
        pnlBody.add(ctrlExpDate);

        // 日前
        lblBefore.setSize(40, 20);
        lblBefore.setLangMessageID("C00008");
        // x is still the value computed from the target-date control's width, so this label lines
        // up under lblTo.
        lblBefore.setLocation(x, y);
        pnlBody.add(lblBefore);

    }

    @Override
    public void setTabIndex() {
        // Focus runs through the input controls from top to bottom, then the two buttons, numbered
        // from 0.
        int i = 0;
        ctrlTargetDate.setTabControlNo(i++);
        ctrlDeptComp.setTabControlNo(i++);
        ctrlEmplComp.setTabControlNo(i++);
        ctrlExpDate.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
