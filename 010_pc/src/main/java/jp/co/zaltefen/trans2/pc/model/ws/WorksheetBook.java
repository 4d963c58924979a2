package jp.co.zaltefen.trans2.pc.model.ws;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * ワークシートデータ
 */
public class WorksheetBook extends TransferBase {

	/** タイトル */
	protected String title;

	/** 科目一覧 */
	protected List<String> columnList = new LinkedList<String>();

	/** 科目別合計一覧 */
	protected List<Worksheet> rowList = new LinkedList<Worksheet>();

	/** 画面の表示桁数 */
	protected int decimalPoint;

	/** 検索条件 */
	protected WorksheetCondition condition;

	/**
	 * タイトルを取得する。
	 * 
	 * @return title タイトル
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * タイトルをセットする。
	 * 
	 * @param title タイトル
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 列タイトル追加
	 * 
	 * @param columnTitle 列タイトル
	 */
	public void addColumnTitle(String columnTitle) {
		// Titles are appended in call order, and duplicates are kept.
		columnList.add(columnTitle);
	}

	/**
	 * 科目一覧
	 * 
	 * @return 科目一覧
	 */
	public List<String> getColumnList() {
		// Returns the live list, so changes made by the caller change this book.
		return columnList;
	}

	/**
	 * 科目別合計一覧
	 * 
	 * @return 科目別合計一覧
	 */
	public List<Worksheet> getRowList() {
		return rowList;
	}

	/**
	 * 科目別合計一覧
	 * 
	 * @param rowList
	 */
	public void setRowList(List<Worksheet> rowList) {
		// Stores the given list itself, so later changes to it show in this book.
		this.rowList = rowList;
	}

	/**
	 * 画面の表示桁数
	 * 
	 * @return 表示桁数
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * 画面の表示桁数
	 * 
	 * @param decimalPoint 表示桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 検索条件
	 * 
	 * @param cond 検索条件
	 */
	public void setCondition(WorksheetCondition cond) {
		this.condition = cond;
	}

	/**
	 * 検索条件
	 * 
	 * @return 検索条件
	 */
	public WorksheetCondition getCondition() {
		return condition;
	}

}
