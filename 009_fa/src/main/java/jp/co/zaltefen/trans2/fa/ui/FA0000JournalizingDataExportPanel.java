/*
 * Defines the journal data export screen. It has Search (F2) and Excel (F6) buttons in the header,
 * and a search panel with two exclusive radio buttons for the output target plus slip-date and
 * slip-number ranges. Below these sits a four-column table whose first column is a check box. The
 * TMainPanel callbacks split the work: initComponents creates the controls, allocateComponents
 * places them, and setTabIndex orders focus. The other two callbacks dereference fields that only
 * initComponents assigns, so it must run first. The controls are public fields.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTextRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

public class FA0000JournalizingDataExportPanel extends TMainPanel {

	/** 一覧表ラベル */
	public static enum SC_JOURNALDATALABEL {
		/** 出力 */
		check,
        /** 起票日付 */
        glDate,
        /** 伝票No. */
        slipNo,
		/** 摘要 */
		Description,
	}

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** Excelボタン */
    public TImageButton btnExcel;

    /** パネル 検索*/
    public TPanel pnlSearch;

    /** ボタングループ：対象 */
    public ButtonGroup groupTarget;
    /** ラジオボタン：未出力のみ出力 */
    public TRadioButton rdoOutputIncomplete;
    /** ラジオボタン：すべて出力 */
    public TRadioButton rdoOutputComplete;
    /** 伝票日付範囲 */
    public TDateRange ctrlSlipDateRange;
    /** 伝票No 範囲 */
    public TTextRange ctrlSlipNoRange;
    /** 一覧表 */
    public TTable ssJournalDataList;

	@Override
	public void initComponents() {
        // ボタン
        btnSearch = new TImageButton(IconType.SEARCH);
        btnExcel = new TImageButton(IconType.EXCEL);

        // 条件入力パネル
        pnlSearch = new TPanel();

        // 対象
        groupTarget = new ButtonGroup(); // ボタングループのインスタンスを生成
        rdoOutputIncomplete = new TRadioButton();
        rdoOutputComplete   = new TRadioButton();

        // 伝票日付範囲
        ctrlSlipDateRange = new TDateRange();

        //伝票No.
        ctrlSlipNoRange = new TTextRange();

        // ボタングループにラジオボタンを追加
        groupTarget.add(rdoOutputIncomplete);
        // Both radio buttons share one ButtonGroup, so selecting one clears the other. No default
        // selection is made here.
        groupTarget.add(rdoOutputComplete);

        // 一覧
        ssJournalDataList = new TTable();

        // 一覧ヘッダー
        // 三つ目の引数は列幅(ピクセル)
        ssJournalDataList.addColumn(SC_JOURNALDATALABEL.check, getWord("C00347"), 40, TCheckBox.class); //[出力]
        // Columns are 40, 90, 130 and 200 px wide. The date column is centred, and the check
        // column is typed with TCheckBox.
        ssJournalDataList.addColumn(SC_JOURNALDATALABEL.glDate, getWord("C00599"), 90, SwingConstants.CENTER);  //[起票日付]
        ssJournalDataList.addColumn(SC_JOURNALDATALABEL.slipNo, getWord("C00605"),130);     //[伝票No.]
        ssJournalDataList.addColumn(SC_JOURNALDATALABEL.Description, getWord("C00569"), 200);    //[摘要]

	}

    @Override
    public void allocateComponents() {

        // ボタン：検索
        int x  = 30;  // 左端から30[pix]
        int y  = 10;
        btnSearch.setLangMessageID("C00155"); // 検索
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.setSize(25, 110);
        btnSearch.setLocation(x, y);
        pnlHeader.add(btnSearch); // メインパネルのヘッダパネルに貼り付け

        // ボタン：Excelボタン
        x += btnSearch.getWidth() + 5;      // 検索ボタンの右端から5[pix]
        btnExcel.setLangMessageID("C01545");        // Excel出力
        btnExcel.setShortcutKey(KeyEvent.VK_F6);
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, y);
        pnlHeader.add(btnExcel);                    // メインパネルのヘッダパネルに貼り付け

        // 条件入力パネル
        pnlSearch.setLayout(null);                       // コントロールの絶対配置
        pnlSearch.setPreferredSize(new Dimension(0, 130));
        pnlSearch.setMaximumSize(new Dimension(0, 130));
        pnlSearch.setMinimumSize(new Dimension(0, 130));
        // gc is shared and not reset between the two adds. The search panel takes gc as currently
        // set with horizontal fill, and the later changes to gc apply only to the table.
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlSearch, gc);

        // ラジオボタン：すべて出力 あるいは 未出力のみ出力
        x  = 25; // 開始位置は左端から25[pix]
        y  = 10;
        rdoOutputIncomplete.setLangMessageID("CFA038"); // 未出力のみ出力
        TGuiUtil.setComponentSize(rdoOutputIncomplete, 85, 20);
        rdoOutputIncomplete.setLocation(x, y);
        pnlSearch.add(rdoOutputIncomplete);

        // If the first radio takes the requested 85 px width, the second one starts at x = 25 + 85
        // + 10 = 120.
        x += rdoOutputIncomplete.getWidth() + 10; // ラジオボタン(未出力のみ出力)横に10[pix]のマージンを取る。
        rdoOutputComplete.setLangMessageID("CFA039");  // すべて出力
        TGuiUtil.setComponentSize(rdoOutputComplete, 85, 20);
        rdoOutputComplete.setLocation(x, y);
        pnlSearch.add(rdoOutputComplete);

        // 伝票日付範囲
        x = 20; // 横軸は左端から20[pix]
        // With the radio at y = 10 and 20 px high, the date range starts at y = 40.
        y = rdoOutputIncomplete.getY() + rdoOutputIncomplete.getHeight() + 10; // 開始位置はラジオボタンから10[pix]差空ける
        ctrlSlipDateRange.setLabelFrom(getWord("C00599"), 75);    // [起票日付]
        ctrlSlipDateRange.setLocation(x, y);
        pnlSearch.add(ctrlSlipDateRange);

        y = y + ctrlSlipDateRange.getHeight() + 10;     // 開始位置はコントロールから10[pix]差空ける
        ctrlSlipNoRange.setLabelFrom(getWord("C00605"), 75);        // [伝票No.]
        // Slip numbers are capped at 20 characters, and IME is turned off for direct entry.
        ctrlSlipNoRange.setMaxLength(20);
        ctrlSlipNoRange.setImeMode(false);
        ctrlSlipNoRange.setLocation(x, y);
        pnlSearch.add(ctrlSlipNoRange);

        // 一覧表
        gc.gridy = 1; // y軸の順番
        // The table goes in grid row 1, below the search panel. It fills both directions, and its
        // non-zero weights give it the space left over when the window grows.
        gc.insets = new Insets(0, 30, 10, 30); // 検索結果一覧のマージン
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 0.5; // 拡張率
        gc.weighty = 0.5; // 拡張率
        gc.anchor = GridBagConstraints.NORTHWEST;
        pnlBody.add(ssJournalDataList, gc); // 一覧表を配置

    }

    @Override
    public void setTabIndex() {
        // Tab order runs from 1 to 7: the two radios, date range, number range and table first,
        // then the Search and Excel buttons last.
        int i = 1;

        rdoOutputIncomplete.setTabControlNo(i++);
        rdoOutputComplete.setTabControlNo(i++);
        ctrlSlipDateRange.setTabControlNo(i++);
        ctrlSlipNoRange.setTabControlNo(i++);
        ssJournalDataList.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }

}
