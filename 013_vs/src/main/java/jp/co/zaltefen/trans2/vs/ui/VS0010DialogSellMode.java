package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Frame;

import jp.co.zaltefen.trans2.model.company.Company;

/**
 * VS0010 売却・償還ダイアログ
 */
public class VS0010DialogSellMode extends VS0010AddToHoldingsDialog {

    /**
     * コンストラクタ
     * 
     * @param company
     * @param parent
     * @param mordal
     */
    public VS0010DialogSellMode(Company company, Frame parent, boolean mordal) {
        super(company, parent, mordal);
    }

    /**
     * 売却モード用 取得価額(基軸通貨)のタイトル取得
     * 
     * @return タイトル
     */
    @Override
    protected String getAcqInKeyCurTitle() {
        // Only the two amount titles differ. All fields, layout and tab order are inherited from
        // the acquisition dialog.
        return "売却原価(邦貨)";
    }

    /**
     * 売却モード用 取得価額(取引通貨)のタイトル取得
     * 
     * @return タイトル
     */
    @Override
    protected String getAcqInTradeCurTitle() {
        return "売却原価";
    }
}
