/*
 * Lays out the Appendix 16 output screen: an Excel button bound to F9 in the header, a date field,
 * and a titled group holding two radio buttons that choose per-asset or per-asset-type output.
 * allocateComponents gives pnlBody a null layout and places each widget at fixed coordinates. Tab
 * order runs from the date through the radio buttons to the Excel button.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 付表16出力パネル
 */
public class FA0180Appendix16Panel extends TMainPanel {

    /** Excel出力 */
    public TImageButton btnExcel;

    /** 日付 */
    public TLabelPopupCalendar dtDate;

    /** 出力範囲選択 */
    public TTitlePanel pnlSegment;

    /** 資産毎出力 */
    public TRadioButton rdoByAsset;

    /** 資産種類毎出力 */
    public TRadioButton rdoByAssetType;

    public void initComponents() {
        btnExcel = new TImageButton(IconType.EXCEL);
        dtDate = new TLabelPopupCalendar(2);
        pnlSegment = new TTitlePanel();
        rdoByAsset = new TRadioButton();
        rdoByAssetType = new TRadioButton();
    }

    public void allocateComponents() {
        // x sets only the Excel button's left position.
        int x = 30;

        // ヘッダ ボタン
        btnExcel.setSize(25, 110);
        btnExcel.setLangMessageID("C01545");// Excel出力
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // ボディ
        pnlBody.setLayout(null);

        // 日付
        dtDate.setLangMessageID("C00606");// 日付
        dtDate.setLocation(20, 20);
        pnlBody.add(dtDate);

        // 出力範囲選択
        pnlSegment.setLangMessageID("C01159");
        pnlSegment.setSize(150, 85);
        pnlSegment.setLocation(45, 55);
        pnlBody.add(pnlSegment);

        // 資産毎出力
        rdoByAsset.setLangMessageID("C10864");
        rdoByAsset.setSize(120, 20);
        rdoByAsset.setLocation(10, 10);
        pnlSegment.add(rdoByAsset);

        // 資産種類毎出力
        rdoByAssetType.setLangMessageID("C10865");
        rdoByAssetType.setSize(120, 20);
        rdoByAssetType.setLocation(10, 35);
        pnlSegment.add(rdoByAssetType);

        // 資産毎、資産種類毎出力の択一
        ButtonGroup bg = new ButtonGroup();
        bg.add(rdoByAsset);
        bg.add(rdoByAssetType);
    }

    public void setTabIndex() {

        int i = 1;
        dtDate.setTabControlNo(i++);
        rdoByAsset.setTabControlNo(i++);
        rdoByAssetType.setTabControlNo(i++);

        btnExcel.setTabControlNo(i++);
    }
}
