/*
 * Lays out the input controls for the monthly pattern check list. These are an Excel button in the
 * header, plus a slip date range, a pattern job range, a department range and a management code
 * filter stacked in the body. initComponents creates the controls, allocateComponents positions
 * them, and setTabIndex sets their tab order, so both later methods need initComponents to have
 * run.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReferenceRange;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.model.ui.TPatternJobReferenceRange;

/**
 * 月次パターン処理詳細リストパネル
 */
public class GL0440MonthlyPatternCheckListPanel extends TMainPanel {

    /** excel出力ボタン */
    public TImageButton btnExcel;
    /** 伝票日付範囲 */
    public TDateRange ctrlDateRange;
    /** 月次パターンデータ範囲 */
    public TTitlePanel pnlPatternJobRange;
    public TPatternJobReferenceRange ctrlPatternJobRange;
    /** 部門データ範囲 */
    public TTitlePanel pnlDepartmentRange;
    public TDepartmentReferenceRange ctrlDepartmentRange;
    /** 会計管理コード絞込パネル範囲 */
    public TManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

    public void initComponents() {
        btnExcel = new TImageButton(IconType.EXCEL);
        ctrlDateRange = new TDateRange(2);
        pnlPatternJobRange = new TTitlePanel();
        ctrlPatternJobRange = new TPatternJobReferenceRange();
        pnlDepartmentRange = new TTitlePanel();
        ctrlDepartmentRange = new TDepartmentReferenceRange();
        ctrlManagementSelectMultiUnit = new TManagementSelectMultiUnit();
    }

    public void allocateComponents() {
        // x is used only for the Excel button.
        final int x = 30;

        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // With a null layout, every control in the body is placed by the absolute setLocation and
        // setSize calls below.
        pnlBody.setLayout(null);

        ctrlDateRange.setLocation(40, 10);
        ctrlDateRange.dateFrom.setLangMessageID("C00921");
        // Neither end of the date range may be left blank.
        ctrlDateRange.dateFrom.setAllowableBlank(false);
        ctrlDateRange.dateTo.setAllowableBlank(false);
        pnlBody.add(ctrlDateRange);

        pnlPatternJobRange.setLangMessageID("C10977");
        // Each block sits 10 px below the previous one's bottom. Example: the department panel's y
        // is the pattern panel's y plus 80 plus 10.
        pnlPatternJobRange.setLocation(40, ctrlDateRange.getY() + ctrlDateRange.getHeight() + 10);
        pnlPatternJobRange.setSize(360, 80);
        pnlBody.add(pnlPatternJobRange);

        // This position is relative to the titled panel that contains the range.
        ctrlPatternJobRange.setLocation(20, 10);
        pnlPatternJobRange.add(ctrlPatternJobRange);

        pnlDepartmentRange.setLangMessageID("C10978");
        pnlDepartmentRange.setLocation(40, pnlPatternJobRange.getY() + pnlPatternJobRange.getHeight() + 10);
        pnlDepartmentRange.setSize(360, 80);
        pnlBody.add(pnlDepartmentRange);

        ctrlDepartmentRange.setLocation(20, 10);
        pnlDepartmentRange.add(ctrlDepartmentRange);
        
        ctrlManagementSelectMultiUnit.setLocation(40, pnlDepartmentRange.getY() + pnlDepartmentRange.getHeight() + 10);
        pnlBody.add(ctrlManagementSelectMultiUnit);
    }

    public void setTabIndex() {
        // The tab order runs 0 to 4: date range, pattern range, department range and management
        // filter, with the Excel button last.
        int i = 0;
        ctrlDateRange.setTabControlNo(i++);
        ctrlPatternJobRange.setTabControlNo(i++);
        ctrlDepartmentRange.setTabControlNo(i++);
        ctrlManagementSelectMultiUnit.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
