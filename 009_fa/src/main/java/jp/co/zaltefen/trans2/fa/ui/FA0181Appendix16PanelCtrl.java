/*
 * Runs the same two-stage Appendix 16 export on the checkbox variant of the panel. createMainView
 * builds that panel and wires the inherited Excel listener. Both condition builders copy the
 * checkbox state into the conditions the base class fills.
 */
package jp.co.zaltefen.trans2.fa.ui;

import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_1SearchCondition;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2SearchCondition;

/**
 * 付表16出力コントローラ
 */
public class FA0181Appendix16PanelCtrl extends FA0180Appendix16PanelCtrl {

    @Override
    protected void createMainView() {
        mainView = new FA0181Appendix16Panel();
        addMainViewEvent();
    }

    @Override
    protected Appendix16_1SearchCondition getCondition() {
        Appendix16_1SearchCondition condition = super.getCondition();
        // The cast holds because this class's createMainView always assigns an
        // FA0181Appendix16Panel to mainView.
        condition.setIncludeCurrentSales(((FA0181Appendix16Panel) mainView).cbxInSales.isSelected());
        return condition;
    }

    @Override
    protected Appendix16_2SearchCondition getCondition2() {
        Appendix16_2SearchCondition condition = super.getCondition2();
        condition.setIncludeCurrentSales(((FA0181Appendix16Panel) mainView).cbxInSales.isSelected());
        return condition;
    }
}
