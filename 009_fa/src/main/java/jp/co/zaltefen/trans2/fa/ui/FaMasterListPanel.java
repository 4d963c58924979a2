/*
 * Lays out a master list screen once for every panel that extends it: a header strip of six
 * buttons, a titled condition box holding one reference-range field, and a spreadsheet that fills
 * the rest. A subclass creates its range field and table, then calls initComponents with column
 * labels and widths, and keeps the list-output button it returns. Each button's listener shows the
 * wait cursor and passes the button itself to the abstract clicked, which the subclass maps to a
 * controller method by comparing references. The last two columns are treated as the start and end
 * date columns.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 固定資産 マスター一覧パネルの共通レイアウト: 上段ボタン (新規・検索・編集・複写・削除・一覧出力)、
 * 参照範囲ひとつの抽出条件、最後の2列が適用開始・終了日付のスプレッドシート.
 * 各パネルはコントローラが使うフィールドとボタンの行き先 ({@link #clicked}) を持つ.
 */
public abstract class FaMasterListPanel extends TPanelBusiness {

	/** 上段ボタン用パネル */
	TMainHeaderPanel pnlButton;

	/** ボタン */
	public TImageButton btnNew;

	/** ボタン */
	public TImageButton btnSearch;

	/** ボタン */
	public TImageButton btnEdit;

	/** ボタン */
	public TImageButton btnCopy;

	/** ボタン */
	public TImageButton btnDelete;

	/**
	 * ボタン押下時にコントローラの処理を呼ぶ
	 * 
	 * @param btn 押されたボタン
	 */
	protected abstract void clicked(TImageButton btn);

	/**
	 * コンポーネントの配置
	 * 
	 * @param range 抽出条件の参照範囲
	 * @param table スプレッドシート
	 * @param columnLabels 列見出し
	 * @param columnWidths 列幅
	 * @return 一覧出力ボタン
	 */
	protected TImageButton initComponents(TReferenceRange range, TTable table, String[] columnLabels, int[] columnWidths) {
		// Grid rows used are 0 for the header, 2 for the condition box and 3 for the table; row 1
		// stays empty.
		setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(this, new Dimension(800, 600));

		// 上段ボタン用エリア
		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gbc);

		// The five buttons share width 110 and keys F1 to F5; only the first gets a left inset of
		// 10, and each later button is spaced by the right inset of 10 on the one before it.
		btnNew = createButton(IconType.NEW, "C00303", KeyEvent.VK_F1, 110, 10);
		btnSearch = createButton(IconType.SEARCH, "C00155", KeyEvent.VK_F2, 110, 0);
		btnEdit = createButton(IconType.EDIT, "C00481", KeyEvent.VK_F3, 110, 0);
		btnCopy = createButton(IconType.COPY, "C00459", KeyEvent.VK_F4, 110, 0);
		btnDelete = createButton(IconType.DELETE, "C01544", KeyEvent.VK_F5, 110, 0);
		// The output button is held in no field of this class; it is returned so that the subclass
		// can keep it and recognise it in clicked. It is wider (130) and uses F8.
		TImageButton btnOutput = createButton(IconType.EXCEL, "C01545", KeyEvent.VK_F8, 130, 0);

		// 抽出条件エリア
		TPanel pnlCondition = new TPanel();
		pnlCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C00433")));
		// With a null layout the range field keeps the absolute position (15,25) set below, inside
		// the 380x85 box.
		pnlCondition.setLayout(null);
		TGuiUtil.setComponentSize(pnlCondition, new Dimension(380, 85));
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.insets = new Insets(10, 30, 10, 10);
		gbc.anchor = GridBagConstraints.WEST;
		add(pnlCondition, gbc);

		range.setLocation(15, 25);
		pnlCondition.add(range);

		// スプレッドシート
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		// The table is added to the grid before its columns are set up; initSpreadSheet must run
		// after the buttons exist, because it hands btnEdit to the table.
		add(table, gbc);

		initSpreadSheet(table, columnLabels, columnWidths);

		// インデックス設定
		int i = 1;
		range.setTabControlNo(i++);
		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEdit.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnOutput.setTabControlNo(i++);
		return btnOutput;
	}

	/**
	 * 上段ボタンの作成と配置
	 */
	protected TImageButton createButton(IconType icon, String word, int key, int width, int left) {
		// The button is final so that the listener below can pass this same object to clicked.
		final TImageButton btn = new TImageButton(icon);
		btn.setLangMessageID(word);
		TGuiUtil.setComponentSize(btn, new Dimension(width, 25));
		// Only buttons wider than 110, here just the 130-wide output button, lose their margin.
		if (width > 110) {
			btn.setMargin(new Insets(0, 0, 0, 0));
		}
		btn.setShortcutKey(key);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(10, left, 5, 10);
		pnlButton.add(btn, gbc);
		btn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// clicked gets the pressed button itself; the subclass compares it by reference
				// with its fields to choose the controller call.
				clicked(btn);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		return btn;
	}

	/**
	 * スプレットシートの設定
	 */
	protected void initSpreadSheet(TTable table, String[] columnLabels, int[] columnWidths) {
		table.initSpreadSheet(columnLabels, columnWidths);
		table.setHorizSBPosition(1);
		table.setVertSBPosition(1);
		table.addSpreadSheetSelectChange(btnEdit);
		CellStyleModel csm = table.getDefaultCellStyle();

		// 適用開始・終了列 (最後の2列) のヘッダーを中央寄せ
		JCCellStyle csCenter = new JCCellStyle(csm);
		csCenter.setHorizontalAlignment(SwingConstants.CENTER);
		csCenter.setVerticalAlignment(SwingConstants.BOTTOM);
		// The two style calls target the last two columns, e.g. 4 and 5 for six labels, so
		// columnLabels needs at least two entries.
		table.setCellStyle(-997, columnLabels.length - 2, csCenter);
		table.setCellStyle(-997, columnLabels.length - 1, csCenter);

		// The data source gets one column per label and zero rows, so the table starts empty.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(columnLabels.length);
		ds.setNumRows(0);
		table.setDataSource(ds);
	}
}
