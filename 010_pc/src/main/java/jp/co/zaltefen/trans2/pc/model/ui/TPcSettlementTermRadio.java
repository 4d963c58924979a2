/*
 * Radio panel with one exclusive button per SettlementTerm constant, laid out left to right in
 * enum order. A map from term to button lets callers read and set the choice as a term instead of
 * an index.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.define.SettlementTerm;

/**
 * 決算期間ラジオボタン
 */
public class TPcSettlementTermRadio extends TRadioPanel {

    /**
     * ラジオボタンリスト
     */
    public Map<SettlementTerm, TRadioButton> rdoMap;

    /**
     * コンストラクタ
     */
    public TPcSettlementTermRadio() {
        super();
        init();
    }

    /**
     * @param title
     */
    public TPcSettlementTermRadio(String title) {
        super(title);
        init();
    }

    /**
     * 初期化
     */
    protected void init() {

        rdoMap = new HashMap<SettlementTerm, TRadioButton>();

        // Each button joins the same button group, so selecting one clears the others.
        for (SettlementTerm key : SettlementTerm.values()) {
            TRadioButton rdo = new TRadioButton();
            TGuiUtil.setComponentSize(rdo, 80, 20);
            rdo.setLangMessageID(SettlementTerm.getSettlementTermName(key));
            rdoMap.put(key, rdo);

            btngrpClass.add(rdo);
            radios.add(rdo);

            // The column is the count after adding, so the buttons run in the order of
            // SettlementTerm.values().
            gc.gridx = radios.size();
            add(rdo, gc);

            // width
            int twidth = 0;

            // The width is summed again on every pass, and the last pass covers every button; the
            // extra 10 pads the panel.
            for (TRadioButton inrdo : radios) {
                twidth += inrdo.getWidth();
            }
            setWidth(twidth + 10);
        }
    }

    /**
     * @return 選択された値
     */
    public SettlementTerm getSelectedValue() {

        // Scanning in enum order returns the first selected button; null means none is selected.
        for (SettlementTerm key : SettlementTerm.values()) {
            TRadioButton btn = rdoMap.get(key);

            if (btn != null && btn.isSelected()) {
                return key;
            }
        }

        return null;
    }

    /**
     * 選択されたボタンを設定
     * 
     * @param value
     */
    public void setSelectedValue(SettlementTerm value) {

        TRadioButton btn = rdoMap.get(value);

        // A null or unmapped value leaves the current selection as it is.
        if (btn == null) {
            return;
        }

        btn.setSelected(true);
    }

    /**
     * These overrides only pass through to the parent and leave the term map unchanged.
     */
    @Override
    public void addRadioButton(String word) {
        super.addRadioButton(word);
    }

    @Override
    public void addRadioButton(String word, int width) {
        super.addRadioButton(word, width);
    }

    @Override
    public void setSelectON(int index) {
        super.setSelectON(index);
    }

    @Override
    public boolean isSelected(int index) {
        return super.isSelected(index);
    }

}
