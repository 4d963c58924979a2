/*
 * Lays out the repayment-schedule screen through three TMainPanel hooks. initComponents creates
 * two header buttons and five body controls, allocateComponents places them, and setTabIndex
 * numbers their tab order. The latter two dereference the fields, so initComponents must run
 * first. The fields are public, so the controller reads and wires them directly.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.ui.TContractTypeSelector;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanNo;
import jp.co.zaltefen.trans2.lm.model.ui.TSimulationDivisionSelector;

/**
 * 月返返済予定表メイン画面
 */
public class LM0050PaymentSchedulePanel extends TMainPanel {
    
    /** 打出 */
    public TImageButton btnPreview;
    
    /** Excel出力 */
    public TImageButton btnExcel;
    
    /** 入金予定日 */
    public TSlipDateRange ctrlPaymentDateRange;
    
    /** 借入NO */
    public TLoanNo ctrlLoanNo;
    
    /** 管理区分複数指定 */
    public TLoanManagementSelectMultiUnit ctrlManagementSelectMultiUnit;
    
    /** シュミレーション */
    public TSimulationDivisionSelector ctrlSimulationDivision;

    /** 契約区分 */
    public TContractTypeSelector ctrlContractTypeSelector;
    
    /**
     * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#initComponents()
     */
    public void initComponents() {
        // The fields stay null until this runs.
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        ctrlPaymentDateRange = new TSlipDateRange();
        ctrlLoanNo = new TLoanNo();
        ctrlManagementSelectMultiUnit = new TLoanManagementSelectMultiUnit();
        ctrlSimulationDivision = new TSimulationDivisionSelector();
        ctrlContractTypeSelector = new TContractTypeSelector();
    }
    
    /**
     * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#allocateComponents()
     */
    public void allocateComponents() {
        
        // ヘッダーボタンX座標
        int footX = 30;
        
        // Preview is bound to F7 and Excel to F9; the label text comes from message IDs.
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(footX, 10);
        pnlHeader.add(btnPreview);
        
        // footX moves past the preview button's width plus a 5-pixel gap, so the Excel button sits
        // to its right at the same height.
        footX += btnPreview.getWidth() + 5;
        
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(footX, 10);
        pnlHeader.add(btnExcel);
        
        // ボディ
        pnlBody.setLayout(null);
        
        // The body has a null layout, so every control is placed by absolute coordinates; the
        // from-date label uses message C01098 with width 80.
        ctrlPaymentDateRange.setLabelFrom("C01098", 80);
        ctrlPaymentDateRange.setLocation(50, 20);
        pnlBody.add(ctrlPaymentDateRange);
        
        ctrlLoanNo.setLocation(80, 50);
        pnlBody.add(ctrlLoanNo);
        ctrlLoanNo.setFieldSize(140);
        ctrlLoanNo.setMaxLength(20);
        ctrlLoanNo.setImeMode(false);
        
        ctrlManagementSelectMultiUnit.setLocation(40, 80);
        pnlBody.add(ctrlManagementSelectMultiUnit);
        
        // The simulation and contract-type selectors are stacked at the previous control's X, 10
        // pixels below its bottom edge, so their positions follow that control's height.
        ctrlSimulationDivision.setLocation(ctrlManagementSelectMultiUnit.getX(),
                ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight() + 10);
        pnlBody.add(ctrlSimulationDivision);

        ctrlContractTypeSelector.setLocation(ctrlSimulationDivision.getX(),
                ctrlSimulationDivision.getY() + ctrlSimulationDivision.getHeight() + 10);
        pnlBody.add(ctrlContractTypeSelector);
    }
    
    /**
     * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#setTabIndex()
     */
    public void setTabIndex() {
        // Tab numbers start at 1: the five input controls come first in screen order, then the
        // preview button (6) and the Excel button (7).
        int i = 1;
        
        ctrlPaymentDateRange.setTabControlNo(i++);
        ctrlLoanNo.setTabControlNo(i++);
        ctrlManagementSelectMultiUnit.setTabControlNo(i++);
        ctrlSimulationDivision.setTabControlNo(i++);
        ctrlContractTypeSelector.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
    
}
