/*
 * Extends the Appendix 16 panel with a checkbox for including current-period sales. The checkbox
 * is placed under the output-range group, and the tab order is rebuilt so the checkbox comes just
 * before the Excel button.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans.common.gui.TCheckBox;

/**
 * 付表16出力パネル
 */
public class FA0181Appendix16Panel extends FA0180Appendix16Panel {

    /** 当期売却を含む */
    public TCheckBox cbxInSales;

    @Override
    public void initComponents() {
        // The superclass call comes first so the base widgets exist before the checkbox is added.
        super.initComponents();
        cbxInSales = new TCheckBox();
    }

    @Override
    public void allocateComponents() {
        super.allocateComponents();

        cbxInSales.setLangMessageID("C11557");
        cbxInSales.setSize(200, 20);
        // With pnlSegment at (45, 55) and 85 high, the checkbox lands at x 45, y 150, 10 pixels
        // below the group.
        cbxInSales.setLocation(pnlSegment.getX(), pnlSegment.getY() + pnlSegment.getHeight() + 10);
        pnlBody.add(cbxInSales);
    }

    @Override
    public void setTabIndex() {

        // The whole sequence is renumbered instead of calling the superclass, which would give the
        // Excel button number 4.
        int i = 1;
        dtDate.setTabControlNo(i++);
        rdoByAsset.setTabControlNo(i++);
        rdoByAssetType.setTabControlNo(i++);
        cbxInSales.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
