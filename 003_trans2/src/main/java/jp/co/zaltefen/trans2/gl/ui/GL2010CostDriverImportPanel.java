/*
 * Builds the cost-driver import screen: a header row of five image buttons and a book field, and a
 * body holding two stacked tables, one for import rows with a check column and one for error rows.
 * initComponents creates every component and defines each table's columns. allocateComponents then
 * positions them in the inherited header and body panels, and setTabIndex numbers the focus order,
 * so initComponents must run before the other two. The two column enums are the keys a controller
 * uses to read and write table cells.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCheckBookField;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * コストドライバー按分取込のパネルクラス
 */
public class GL2010CostDriverImportPanel extends TMainPanel {

	/** CSV取込ボタン */
	public TImageButton btnCSVTake;

	/** CSV作成ボタン */
	public TImageButton btnCSVMaking;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** 実行ボタン */
	public TImageButton btnExecution;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** (ヘッダー部)帳簿 */
	public TCheckBookField bookField;

	/** SpreadSheet 取込データ一覧 */
	public TTable ssTakeDataList;

	/** SpreadSheet エラーデータ一覧 */
	public TTable ssErrorDataList;

	/** SpreadSheet 取込データ一覧列物理名 */
	public enum SC_TAKEDATALABEL {
		// 選択フラグ
		check,
		// コストドライバーコード
		costDriverCode,
		// コストドライバー名
		costDriverName,
		// 集計日付
		acceptDate,
		// 集計案件数
		count,
		// エンティティ
		entity
	}

	/** SpreadSheetエラーデータ一覧列物理名 */
	public enum SC_ERRDATA {
		// コストドライバーコード
		costDriverCode,
		// コストドライバー名
		costDriverName,
		// 行番号
		rowNo,
		// エラー内容
		error,
		// エンティティ
		entity
	}

	/**
	 * 画面を定義します。
	 */
	public void initComponents() {

		// CSV取込ボタン
		btnCSVTake = new TImageButton();

		// CSV作成ボタン
		btnCSVMaking = new TImageButton();

		// 削除ボタン
		btnDelete = new TImageButton(IconType.DELETE);

		// 実行ボタン
		btnExecution = new TImageButton();

		// Excelボタン
		btnExcel = new TImageButton(IconType.EXCEL);

		// 帳簿
		bookField = new TCheckBookField();

		// 取込データ一覧
		ssTakeDataList = new TTable();
		// 選択フラグ
		ssTakeDataList.addColumn(SC_TAKEDATALABEL.check, getWord("C00347")
				 , 40, TCheckBox.class);
		// コストドライバーコード
		ssTakeDataList.addColumn(SC_TAKEDATALABEL.costDriverCode, getWord("コストドライバー")
				 , 80);
		// コストドライバー名
		ssTakeDataList.addColumn(SC_TAKEDATALABEL.costDriverName, getWord("コストドライバー名")
				 , 170);
		// 集計日付
		ssTakeDataList.addColumn(SC_TAKEDATALABEL.acceptDate, getWord("C00019")
				 , 90, SwingConstants.CENTER);
		// 集計案件数
		ssTakeDataList.addColumn(SC_TAKEDATALABEL.count, getWord("C03270")
				 , 100, SwingConstants.RIGHT);
		// Entity column with an empty header and width -1; the controller stores each row's data
		// object here and casts it back when it makes CSV files, so rows must keep the column
		// order of SC_TAKEDATALABEL.
		ssTakeDataList.addColumn(SC_TAKEDATALABEL.entity, "", -1, false);

		// エラーデータ一覧
		ssErrorDataList = new TTable();
		// コストドライバーコード
		ssErrorDataList.addColumn(SC_ERRDATA.costDriverCode, getWord("コストドライバー")
				 , 80);
		// コストドライバー名
		ssErrorDataList.addColumn(SC_ERRDATA.costDriverName, getWord("コストドライバー名")
				 , 140);
		// 行番号
		ssErrorDataList.addColumn(SC_ERRDATA.rowNo, getWord("C01588")
				 , 80, SwingConstants.RIGHT);
		// エラー内容
		ssErrorDataList.addColumn(SC_ERRDATA.error, getWord("C01589")
				 , 300);
		// エンティティ
		ssErrorDataList.addColumn(SC_ERRDATA.entity, "", -1, false);

	}

	/**
	 * パネルに項目を配置します。
	 */
	public void allocateComponents() {

		// パネルの配置
		int x = 30;

		// CSV取込ボタン
		btnCSVTake.setLangMessageID("C10541");
		// Buttons run left to right at y 10, starting at x 30; after each one, x moves on by that
		// button's width plus a 5-pixel gap, so a new or reordered button needs its own x update
		// kept after it.
		btnCSVTake.setShortcutKey(KeyEvent.VK_F1);
		btnCSVTake.setSize(25, 130);
		btnCSVTake.setMargin(new Insets(0, 0, 0, 0));
		btnCSVTake.setLocation(x, 10);
		pnlHeader.add(btnCSVTake);
		x += btnCSVTake.getWidth() + 5;

		// CSV作成ボタン
		btnCSVMaking.setLangMessageID("C10545");
		btnCSVMaking.setShortcutKey(KeyEvent.VK_F2);
		btnCSVMaking.setSize(25, 130);
		btnCSVMaking.setMargin(new Insets(0, 0, 0, 0));
		btnCSVMaking.setLocation(x, 10);
		pnlHeader.add(btnCSVMaking);
		x += btnCSVMaking.getWidth() + 5;

		// 削除ボタン
		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F3);
		btnDelete.setSize(25, 130);
		btnDelete.setMargin(new Insets(0, 0, 0, 0));
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);
		x += btnDelete.getWidth() + 5;

		// 実行ボタン
		btnExecution.setLangMessageID("C00218");
		btnExecution.setShortcutKey(KeyEvent.VK_F8);
		btnExecution.setSize(25, 130);
		btnExecution.setMargin(new Insets(0, 0, 0, 0));
		btnExecution.setLocation(x, 10);
		pnlHeader.add(btnExecution);
		x += btnExecution.getWidth() + 5;

		// Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		// Excel is the last button, so x is not advanced after it.
		pnlHeader.add(btnExcel);

		// 取込データ一覧
		gc = new GridBagConstraints();
		// Both tables sit in one body column with equal 0.5 weights, so spare height is split
		// evenly between rows 1 and 2. Fill BOTH lets each table grow in width and height, and the
		// 30-pixel side insets keep them off the panel edges.
		gc.insets = new Insets(0, 30, 10, 30);
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.gridy = 1;
		gc.weightx = 0.5;
		gc.weighty = 0.5;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(ssTakeDataList, gc);

		// エラーデータ一覧
		gc = new GridBagConstraints();
		gc.insets = new Insets(0, 30, 10, 30);
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.gridy = 2;
		gc.weightx = 0.5;
		gc.weighty = 0.5;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(ssErrorDataList, gc);
	}

	/**
	 * パネルにタブイン順・ショートカットを設定します。
	 */
	public void setTabIndex() {

		// Focus numbers start at 1 and follow the header order of the buttons; the book field
		// comes after all five buttons.
		int i = 1;

		// CSV取込ボタン
		btnCSVTake.setTabControlNo(i++);

		// CSV作成ボタン
		btnCSVMaking.setTabControlNo(i++);

		// 削除ボタン
		btnDelete.setTabControlNo(i++);

		// 実行ボタン
		btnExecution.setTabControlNo(i++);

		// Excelボタン
		btnExcel.setTabControlNo(i++);

		// 帳簿
		bookField.setTabControlNo(i++);
	}

}
