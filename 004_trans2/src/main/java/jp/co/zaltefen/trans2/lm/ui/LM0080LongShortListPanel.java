/*
 * Lays out the long/short balance list screen. initComponents creates two image buttons and three
 * body controls. allocateComponents places them at fixed pixel positions in the header and in a
 * body with no layout manager. setTabIndex numbers their focus order. The controls are public
 * fields so the controller can attach listeners and read their values directly.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.ui.TContractTypeSelector;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * LM0080:長短区分別残高一覧
 */
public class LM0080LongShortListPanel extends TMainPanel {

    /** プレビューボタン */
    public TButton btnPreview;

    /** Excelボタン */
    public TButton btnExcel;

    /** 年月 */
    public TSlipDate ctrlObjectYM;

    /** 管理項目選択 */
    public TLoanManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

    /** 契約区分選択 */
    public TContractTypeSelector ctrlContractTypeSelector;

    /**
     * コンストラクタ
     * 
     * @param company 会社情報
     */
    public LM0080LongShortListPanel(Company company) {
        super(company);
    }

    @Override
    public void initComponents() {
        btnExcel = new TImageButton(IconType.EXCEL);
        btnPreview = new TImageButton(IconType.PREVIEW);
        ctrlObjectYM = new TSlipDate(2);
        ctrlManagementSelectMultiUnit = new TLoanManagementSelectMultiUnit();
        ctrlContractTypeSelector = new TContractTypeSelector();
    }

    @Override
    public void allocateComponents() {

        int x = 30;

        // ヘッダー
        btnPreview.setLangMessageID("C10019");
        // Preview uses F7 as its shortcut and Excel output uses F9.
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);
        // x advances by the preview button's width plus 5, so the Excel button starts 5 pixels to
        // the right of it on the same row.
        x += btnPreview.getWidth() + 5;

        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // ボディ
        pnlBody.setLayout(null);

        // 年月
        ctrlObjectYM.setLangMessageID("C00606");
        ctrlObjectYM.setLabelSize(80);
        ctrlObjectYM.setLocation(60, 20);
        pnlBody.add(ctrlObjectYM);

        ctrlManagementSelectMultiUnit.setLocation(40, 60);
        pnlBody.add(ctrlManagementSelectMultiUnit);

        // The contract selector uses the selection unit's x and sits 10 pixels below its bottom
        // edge, so the unit must already have its height when this line runs.
        ctrlContractTypeSelector.setLocation(ctrlManagementSelectMultiUnit.getX(),
                                             ctrlManagementSelectMultiUnit.getY() + ctrlManagementSelectMultiUnit.getHeight()
                                                     + 10);
        pnlBody.add(ctrlContractTypeSelector);
    }

    @Override
    public void setTabIndex() {
        // Focus order runs year-month 1, selection unit 2, contract type 3, preview 4, Excel 5.
        int i = 1;
        ctrlObjectYM.setTabControlNo(i++);
        ctrlManagementSelectMultiUnit.setTabControlNo(i++);
        ctrlContractTypeSelector.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);

    }

}
