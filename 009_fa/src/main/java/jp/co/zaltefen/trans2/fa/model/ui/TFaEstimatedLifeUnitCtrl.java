/*
 * Shows one row per asset book with its cost, compression (assyuku) method and amount, estimated
 * life, depreciation rate and residual value, and keeps those rows in step with user input. Rows
 * come either from an asset kind's master books through setAssetKindBookList, or from an existing
 * asset's books through setData; both paths build string vectors in SC ordinal order and hand them
 * to setDataList, which places input components in field.ss. A change of compression method reruns
 * calculateCostbyBook for every row from the shared mainCost and assyukuCost, and committing an
 * estimated life reruns setDeprRate, which needs kaiCode and acqDate to be non-null. getData reads
 * the rows back, taking per-book flags from assetKindBookList by row index, so that list must stay
 * aligned with the rows.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans2.common.model.ui.TModelUIUtil;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethodFactory;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.ui.TFaEstimatedLifeUnit.SC;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.ui.FACtrl;

/**
 * 耐用年数コントロール
 */
public class TFaEstimatedLifeUnitCtrl extends FACtrl {

	/** 会社コード */
	protected String kaiCode = null;

	/** フィールド */
	protected TFaEstimatedLifeUnit field;

	/** 取得年月日 */
	protected Date acqDate = null;

	/** 基軸通貨 */
	protected CUR_MST keyCurrency = new CUR_MST();

	/** 選択中の資産種類帳簿情報一覧 */
	protected List<FaAssetKindBookMst> assetKindBookList;

	// 帳簿毎の計算用
	/** 取得原価(本体) */
	protected BigDecimal mainCost = BigDecimal.ZERO;

	/** 圧縮額 */
	protected BigDecimal assyukuCost = BigDecimal.ZERO;

	/** 編集時フラグ */
	protected boolean isAcqBrought = false;

	/**
	 * 取得原価(本体)取得
	 * @return mainCost
	 */
	public BigDecimal getMainCost() {
		return mainCost;
	}

	/**
	 * 取得原価(本体)設定
	 * @param mainCost 取得原価(本体)
	 */
	public void setMainCost(BigDecimal mainCost) {
		this.mainCost = mainCost;
	}

	/**
	 * 圧縮額取得
	 * @return assyukuCost
	 */
	public BigDecimal getAssyukuCost() {
		return assyukuCost;
	}

	/**
	 * 圧縮額設定
	 * @param assyukuCost 圧縮額
	 */
	public void setAssyukuCost(BigDecimal assyukuCost) {
		this.assyukuCost = assyukuCost;
	}

	/**
	 * コンストラクタ
	 * @param field
	 */
	public TFaEstimatedLifeUnitCtrl(TFaEstimatedLifeUnit field) {
		this.field = field;
		init();
	}

	/**
	 * 画面項目初期化
	 */
	protected void init() {

		// Runs from the constructor, so the company code and key-currency decimal digits are ready
		// before any row is built; setData later overwrites kaiCode with the asset's own company
		// code.
		kaiCode = getCompanyCode();

		// 基軸通貨情報
		keyCurrency.setCUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());
		keyCurrency.setDEC_KETA(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
	}

	/**
	 * 帳簿情報設定
	 * @param assetKind
	 */
	public void setAssetKindBookList(FaAssetKindMst assetKind) {
		setAssetKindBookList(assetKind, false);
	}

	/**
	 * 帳簿情報設定
	 * @param assetKind
	 * @param isEdit 編集時フラグ
	 */
	public void setAssetKindBookList(FaAssetKindMst assetKind, boolean isEdit) {

		this.isAcqBrought = isEdit;

		// isAcqBrought is stored before setDataList runs because setDataList reads it to decide
		// whether the per-book cost field is editable.
		this.setDataList(getConvertedToVectorData(assetKind));
	}

	/**
	 * 帳簿情報受け取り用のデータをベクターに変換して返す。
	 * @param assetKind
	 * @return ベクターに変換した帳簿一覧情報
	 */
	protected Vector<Vector> getConvertedToVectorData(FaAssetKindMst assetKind) {
		// A null asset kind or a null book list gives an empty vector, which setDataList turns
		// into a table with zero rows and a 65-pixel-high field.
		Vector<Vector> cells = new Vector<Vector>();
		if (assetKind == null) {
			return cells;
		}
		if (assetKind.getAssetKindBookList() == null) {
			return cells;
		}
		// Keeps the master book list so setDataList, the life verifier and getData can look up
		// each row's ASSYUKU_USE_KBN, JOKYO_USE_KBN and GENSON_USE_KBN by the same index.
		this.setAssetKindBookList(assetKind.getAssetKindBookList());
		for (int i = 0; i < assetKindBookList.size(); i++) {

			FaAssetKindBookMst bean = assetKind.getAssetKindBookList().get(i);

			Vector<String> rowData = new Vector<String>();
			// Vector.add(index, value) throws if the index exceeds the current size, so these adds
			// only work if the SC ordinals run in the order the lines add them.
			rowData.add(SC.bookNo.ordinal(), Integer.toString(bean.getBOOK_NO()));
			rowData.add(SC.bookName.ordinal(), bean.getBOOK_NAME());
			rowData.add(SC.mainCost.ordinal(), "");
			// 初期値０
			rowData.add(SC.assyukuMethod.ordinal(), Integer.toString(0));
			rowData.add(SC.assyukuCost.ordinal(), "");
			rowData.add(SC.keijouSyutokuCost.ordinal(), "");
			rowData.add(SC.estimatedLife.ordinal(), "");
			rowData.add(SC.deprRate.ordinal(), "");
			// 償却方法
			rowData.add(SC.deprMethod.ordinal(), getWord(DeprMethod.getDeprMethodName(bean.getDEPR_METHOD())));
			rowData.add(SC.residualValue.ordinal(), "");
			// The method code is kept next to its display name so setDeprRate and getData can
			// parse it back without reversing the localized name.
			rowData.add(SC.deprMethodInt.ordinal(), Integer.toString(bean.getDEPR_METHOD()));
			rowData.add(SC.assetType.ordinal(), Integer.toString(assetKind.getASSETTYPE()));
			cells.add(i, rowData);
		}

		return cells;

	}

	/**
	 * ベクターに変換済みの帳簿一覧情報をテーブルに設定する。
	 * @param cells ベクターに変換済みの帳簿一覧情報
	 */
	protected void setDataList(Vector<Vector> cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setCells(cells);
		// The column count comes from the number of SC constants, so every row vector must hold
		// exactly that many cells.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(cells.size());

		// データセット
		field.ss.setDataSource(ds);

		for (int i = 0; i < cells.size(); i++) {

			// 計算用取得原価（本体）
			TNumericField nmMainCost = new TNumericField(i);
			nmMainCost.setOpaque(false);
			nmMainCost.setEditable(false);
			nmMainCost.setTabControlNo(field.getTabControlNo());
			nmMainCost.setMaxLength(17);
			nmMainCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrency.getDEC_KETA()));
			nmMainCost.setName(Integer.toString(i));
			nmMainCost.setValue(cells.get(i).get(SC.mainCost.ordinal()));
			field.ss.setComponent(i, SC.mainCost.ordinal(), nmMainCost);

			// 計算用取得原価
			TNumericField nmSyutokuCost = new TNumericField(i);
			nmSyutokuCost.setOpaque(false);
			// In edit mode the company setting isModSyutokuCost decides editability; otherwise
			// isAcqBrought is false, so the field is always read-only.
			if (isAcqBrought) {
				nmSyutokuCost.setEditable(faConfig.isModSyutokuCost());
			} else {
				nmSyutokuCost.setEditable(isAcqBrought);
			}
			nmSyutokuCost.setTabControlNo(field.getTabControlNo());
			nmSyutokuCost.setMaxLength(17);
			nmSyutokuCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrency.getDEC_KETA()));
			nmSyutokuCost.setName(Integer.toString(i));
			nmSyutokuCost.setValue(cells.get(i).get(SC.keijouSyutokuCost.ordinal()));
			field.ss.setComponent(i, SC.keijouSyutokuCost.ordinal(), nmSyutokuCost);

			// 帳簿毎の圧縮方法選択
			TFaAssyukuMethodSelector assyukuMethod = new TFaAssyukuMethodSelector(i);
			assyukuMethod.setOpaque(false);
			assyukuMethod.setTabControlNo(field.getTabControlNo());
			assyukuMethod.setName(Integer.toString(i));
			assyukuMethod.setSelectedDeprMethod(Integer.parseInt((String) cells.get(i).get(SC.assyukuMethod.ordinal())));
			// 圧縮使用区分 0 ：使用しない
			if (assetKindBookList.get(i).getASSYUKU_USE_KBN() == 0) {
				assyukuMethod.setEnabled(false);
			}
			// Only SELECTED events trigger a recalculation, so switching items, which also fires a
			// DESELECTED event, recalculates once; the recalculation covers every row, not just
			// this one.
			assyukuMethod.getComboBox().addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {

						calculateCostbyBook();
					}
				}

			});
			field.ss.setComponent(i, SC.assyukuMethod.ordinal(), assyukuMethod);

			// 帳簿毎の圧縮額
			TNumericField nmAssyukuCost = new TNumericField(i);
			nmAssyukuCost.setOpaque(false);
			nmAssyukuCost.setEditable(false);
			nmAssyukuCost.setTabControlNo(field.getTabControlNo());
			nmAssyukuCost.setMaxLength(17);
			nmAssyukuCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrency.getDEC_KETA()));
			nmAssyukuCost.setName(Integer.toString(i));
			nmAssyukuCost.setValue(cells.get(i).get(SC.assyukuCost.ordinal()));
			field.ss.setComponent(i, SC.assyukuCost.ordinal(), nmAssyukuCost);

			TNumericField nmEstimatedLife = new TNumericField(i);
			nmEstimatedLife.setOpaque(false);
			nmEstimatedLife.setTabControlNo(field.getTabControlNo());
			nmEstimatedLife.setMaxLength(5);
			nmEstimatedLife.setNumericFormat(NumberFormatUtil.makeNumberFormat(0));
			nmEstimatedLife.setName(Integer.toString(i));
			nmEstimatedLife.setInputVerifier(new TInputVerifier() {

				public boolean verifyCommit(JComponent comp) {
					// j tracks the position in assetKindBookList so that it lines up with the row
					// index carried by the field.
					int j = 0;
					for (FaAssetKindBookMst bean : assetKindBookList) {
						if (bean.getJOKYO_USE_KBN() == 1) {
							if (nmEstimatedLife.getIndex() == j) {
								// Callbacks from field.getCallControl fire only when this row's
								// book has JOKYO_USE_KBN equal to 1. Returning true means input is
								// never rejected, and setDeprRate then refreshes the rates of all
								// rows.
								for (CallBackListener listener : field.getCallControl()) {
									listener.after();
								}
							}
						}
						j++;
					}
					setDeprRate();
					return true;
				}
			});
			nmEstimatedLife.setValue(cells.get(i).get(SC.estimatedLife.ordinal()));
			field.ss.setComponent(i, SC.estimatedLife.ordinal(), nmEstimatedLife);

			// 資産種類で編集可否を変更
			int assetType = Integer.parseInt((String) cells.get(i).get(SC.assetType.ordinal()));
			nmEstimatedLife.setEditable(assetType == 1);

			// 償却率
			TTextField nmDeprRate = new TTextField();
			nmDeprRate.setHorizontalAlignment(SwingConstants.RIGHT);
			nmDeprRate.setOpaque(false);
			nmDeprRate.setEditable(false);
			nmDeprRate.setValue(cells.get(i).get(SC.deprRate.ordinal()));
			field.ss.setComponent(i, SC.deprRate.ordinal(), nmDeprRate);

			// 残存価額
			TNumericField salvageValue = new TNumericField(i);
			salvageValue.setOpaque(false);
			salvageValue.setEditable(true);
			salvageValue.setTabControlNo(field.getTabControlNo());
			salvageValue.setMaxLength(17);
			salvageValue.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrency.getDEC_KETA()));
			salvageValue.setName(Integer.toString(i));
			salvageValue.setValue(cells.get(i).get(SC.residualValue.ordinal()));
			field.ss.setComponent(i, SC.residualValue.ordinal(), salvageValue);
		}
		// Height follows the number of rows built, for example 4 rows give 65 + 25 × 4 = 165
		// pixels.
		int h = cells.size();
		this.reSize(h);
	}

	/**
	 * 帳簿毎の原価計算
	 * @return 計算結果
	 */
	public boolean calculateCostbyBook() {

		// 各帳簿行に取得原価と圧縮額を設定する
		TableDataModel modelDetails = this.field.ss.getDataSource();
		// Every row starts from the same shared mainCost; the per-row selector only decides
		// whether the shared assyukuCost is subtracted.
		for (int i = 0; i < modelDetails.getNumRows(); i++) {

			BigDecimal main = this.getMainCost();
			this.getMainCostByBookField(i).setValue(main);

			BigDecimal assyuku = BigDecimal.ZERO;
			TFaAssyukuMethodSelector method = this.getAssyukuMeghodComboField(i);

			if (method.getSelectedDeprMethod() == 1) {
				// 圧縮方法1の場合は圧縮額を差し引く
				assyuku = this.getAssyukuCost();
			}

			// Example: mainCost 1000 and assyukuCost 200 with method 1 give cost 800; with method
			// 0 or any other value nothing is subtracted and cost stays 1000.
			BigDecimal cost = main.subtract(assyuku);
			this.getCostByBookField(i).setNumber(cost);

			// Method 0 shows a zero compression amount. Any other method, not only 1, shows the
			// shared assyukuCost, so a method other than 0 or 1 shows 200 while the cost stays
			// 1000.
			if (method.getSelectedDeprMethod() == 0) {
				// 圧縮方法0の帳簿は圧縮額をゼロにする。
				this.getAssyukuCostByBookField(i).setValue(BigDecimal.ZERO);
			} else {
				this.getAssyukuCostByBookField(i).setValue(this.getAssyukuCost());
			}

		}

		return true;

	}

	/**
	 * 行の取得原価Fieldの取得 (計算)
	 * @param i 行番号
	 * @return 行の取得原価
	 */
	public TNumericField getMainCostByBookField(int i) {

		// These accessors cast whatever component setDataList placed in the cell, so they depend
		// on setDataList having run and on its column layout.
		TNumericField nmMainCost = (TNumericField) this.field.ss.getComponent(i, SC.mainCost.ordinal());
		return nmMainCost;
	}

	/**
	 * 行の計算用取得原価Fieldの取得 (入力)
	 * @param i 行番号
	 * @return 行の取得原価
	 */
	public TNumericField getCostByBookField(int i) {
		TNumericField nmReducedCost = (TNumericField) this.field.ss.getComponent(i, SC.keijouSyutokuCost.ordinal());
		return nmReducedCost;
	}

	/**
	 * 行の圧縮方法Fieldの取得
	 * @param i 行番号
	 * @return 行の圧縮方法
	 */
	public TFaAssyukuMethodSelector getAssyukuMeghodComboField(int i) {
		TFaAssyukuMethodSelector assyukuMethod = (TFaAssyukuMethodSelector) this.field.ss.getComponent(i,
			SC.assyukuMethod.ordinal());
		return assyukuMethod;
	}

	/**
	 * 圧縮方法コンボの使用可否設定<BR>
	 * @param isEditable コンボの使用可否
	 */
	public void setEnabledAssyukuMethod(boolean isEditable) {
		TableDataModel modelDetails = this.field.ss.getDataSource();
		for (int i = 0; i < modelDetails.getNumRows(); i++) {
			this.getAssyukuMeghodComboField(i).setEnabled(isEditable);
		}

	}

	/**
	 * 行の圧縮額Fieldの取得
	 * @param i 行番号
	 * @return 行の圧縮額
	 */
	public TNumericField getAssyukuCostByBookField(int i) {
		TNumericField nmAssyukuCost = (TNumericField) this.field.ss.getComponent(i, SC.assyukuCost.ordinal());
		return nmAssyukuCost;
	}

	/**
	 * テーブルのデータをDTOに変換して返す。
	 * @return List
	 */
	public List<TFaEstimatedLifeUnitScData> getData() {
		List<TFaEstimatedLifeUnitScData> list = new ArrayList<TFaEstimatedLifeUnitScData>();
		TableDataModel modelDetails = this.field.ss.getDataSource();
		for (int i = 0; i < modelDetails.getNumRows(); i++) {
			TFaEstimatedLifeUnitScData scData = new TFaEstimatedLifeUnitScData();
			// Book number, name and main cost come from the strings stored in the data model at
			// load time, while the editable columns are read from their live components.
			scData.setBookNo(Integer.parseInt((String) modelDetails.getTableDataItem(i, SC.bookNo.ordinal())));
			scData.setBookName((String) modelDetails.getTableDataItem(i, SC.bookName.ordinal()));
			// 取得原価(本体)
			scData.setMainCost(DecimalUtil.toBigDecimal((String) modelDetails.getTableDataItem(i, SC.mainCost.ordinal())));
			// 計算用の取得原価
			TNumericField nmSyutokuCost = (TNumericField) field.ss.getComponent(i, SC.keijouSyutokuCost.ordinal());
			scData.setSyutokuCost(nmSyutokuCost.getBigDecimal());
			// The compression method is read from the selector itself, so it reflects the user's
			// current choice rather than the value given at load time.
			scData.setASSYUKU_MOTHOD(getAssyukuMeghodComboField(i).getSelectedDeprMethod());
			// 圧縮額
			TNumericField nmAssyukuCost = (TNumericField) field.ss.getComponent(i, SC.assyukuCost.ordinal());
			scData.setAssyukuCost(nmAssyukuCost.getBigDecimal());
			// 帳簿耐用年数
			TNumericField estimatedField = (TNumericField) this.field.ss.getComponent(i, SC.estimatedLife.ordinal());
			scData.setEstimatedLife(estimatedField.getBigDecimal());
			// 償却方法
			scData.setDeprMethod((String) modelDetails.getTableDataItem(i, SC.deprMethod.ordinal()));
			// 償却方法（コード）
			scData.setDeprMethodInt(Integer.parseInt((String) modelDetails.getTableDataItem(i, SC.deprMethodInt.ordinal())));
			// 資産種類
			scData.setAssetType(Integer.parseInt((String) modelDetails.getTableDataItem(i, SC.assetType.ordinal())));
			// 圧縮使用区分
			scData.setASSYUKU_USE_KBN(getAssetKindBookList().get(i).getASSYUKU_USE_KBN());
			// 除却区分
			scData.setJOKYO_USE_KBN(getAssetKindBookList().get(i).getJOKYO_USE_KBN());
			// 減損区分
			scData.setGENSON_USE_KBN(getAssetKindBookList().get(i).getGENSON_USE_KBN());
			// 残存価額
			TNumericField salvageValue = (TNumericField) field.ss.getComponent(i, SC.residualValue.ordinal());
			scData.setResidualValue(salvageValue.getBigDecimal());

			list.add(scData);
		}
		return list;
	}

	/**
	 * 資産情報を設定
	 * @param fa 資産情報
	 */
	public void setData(Fa fa) {
		setData(fa, false);
	}

	/**
	 * 資産情報を設定
	 * @param fa 資産情報
	 * @param isEdit 編集時フラグ
	 */
	public void setData(Fa fa, boolean isEdit) {
		// The asset's company code and acquisition date replace the current ones before
		// getDeprRate runs, because getDeprRate returns null when either is null.
		kaiCode = fa.getBase().getKAI_CODE();
		acqDate = fa.getBase().getSYUTOKU_DATE();
		this.isAcqBrought = isEdit;

		List<TFaEstimatedLifeUnitScData> list = new ArrayList<TFaEstimatedLifeUnitScData>();
		for (FaBook book : fa.getFaBookList()) {
			TFaEstimatedLifeUnitScData data = new TFaEstimatedLifeUnitScData();
			FaTradeDtl currentTrade = book.getCurrentTrade();

			data.setBookNo(book.getBookNo());
			data.setBookName(book.getBookName());

			data.setEstimatedLife(currentTrade.getESTIMATED_LIFE());

			BigDecimal deprRate = getDeprRate(
				currentTrade.getDEPR_METHOD(),
				currentTrade.getESTIMATED_LIFE(),
				fa.getBase().getSYUTOKU_DATE());
			data.setDeprRate(deprRate);

			data.setDeprMethod(TModelUIUtil.getWord(DeprMethod.getDeprMethodName(currentTrade.getDEPR_METHOD())));
			data.setDeprMethodInt(currentTrade.getDEPR_METHOD());
			data.setAssetType(currentTrade.getASSETTYPE());

			// For method 1 the stored current cost is already reduced by compression, so the full
			// cost is rebuilt. Example: current cost 800 and compression amount 200 give mainCost
			// 1000, while syutokuCost stays 800.
			data.setMainCost(book.getCurrentCost());
			// 圧縮方法1の場合は圧縮額を加算する
			if (currentTrade.getASSYUKU_METHOD() == 1) {
				data.setMainCost(data.getMainCost().add(book.getCurrentAssyukuCost()));
			}

			data.setSyutokuCost(book.getCurrentCost());
			data.setASSYUKU_MOTHOD(currentTrade.getASSYUKU_METHOD());
			data.setAssyukuCost(book.getCurrentAssyukuCost());
			data.setJokyoCost(book.getCurrentJokyoCost());
			data.setResidualValue(currentTrade.getSALVAGE_AMOUNT());

			list.add(data);
		}

		// isAcqBrought has already been set above, so setDataList applies the edit-mode
		// editability to the rebuilt rows.
		setDataList(getTFaEstimatedLifeUnitScDataConvertedToVectorData(list));
	}

	/**
	 * 資産マスタデータ受け取り用のデータをベクターに変換して返す。
	 * @param list 資産マスタデータ情報一覧
	 * @return ベクターに変換した資産マスタデータ情報一覧
	 */
	protected Vector<Vector> getTFaEstimatedLifeUnitScDataConvertedToVectorData(List<TFaEstimatedLifeUnitScData> list) {
		Vector<Vector> cells = new Vector<Vector>();
		// A null list yields no rows; within a row, estimated life and rate may be null, but main
		// cost, compression amount, acquisition cost and residual value are converted with
		// toString and must be non-null.
		if (list == null) {
			return cells;
		}
		for (int i = 0; i < list.size(); i++) {

			TFaEstimatedLifeUnitScData bean = list.get(i);

			Vector<String> rowData = new Vector<String>();
			rowData.add(SC.bookNo.ordinal(), Integer.toString(bean.getBookNo()));
			rowData.add(SC.bookName.ordinal(), bean.getBookName());
			// 計算用取得原価
			rowData.add(SC.mainCost.ordinal(), bean.getMainCost().toString());
			rowData.add(SC.assyukuMethod.ordinal(), Integer.toString(bean.getASSYUKU_MOTHOD()));
			rowData.add(SC.assyukuCost.ordinal(), bean.getAssyukuCost().toString());
			rowData.add(SC.keijouSyutokuCost.ordinal(), bean.getSyutokuCost().toString());
			if (bean.getEstimatedLife() != null) {
				rowData.add(SC.estimatedLife.ordinal(), bean.getEstimatedLife().toString());
			} else {
				rowData.add(SC.estimatedLife.ordinal(), "");
			}
			if (bean.getDeprRate() != null) {
				// The rate is stored as its formatted percentage text, the same form setDeprRate
				// writes later.
				rowData.add(SC.deprRate.ordinal(), getFormattedDeprRate(bean.getDeprRate()));
			} else {
				rowData.add(SC.deprRate.ordinal(), "");
			}
			rowData.add(SC.deprMethod.ordinal(), bean.getDeprMethod());
			rowData.add(SC.residualValue.ordinal(), bean.getResidualValue().toString());
			rowData.add(SC.deprMethodInt.ordinal(), Integer.toString(bean.getDeprMethodInt()));
			rowData.add(SC.assetType.ordinal(), Integer.toString(bean.getAssetType()));
			cells.add(i, rowData);
		}
		return cells;
	}

	/**
	 * 償却率をセットする.<br>
	 * 取得年月日がnullの場合は、全て空表示になります。<br>
	 * <br>
	 * 耐用年数を編集した時などにDeprRateGetterから償却率を取得します。<br>
	 * nullだった場合は空表示にします。
	 */
	public void setDeprRate() {

		// 各帳簿行の償却率をセットする
		TableDataModel modelDetails = field.ss.getDataSource();

		for (int i = 0; i < modelDetails.getNumRows(); i++) {

			// The hidden numeric method code is parsed from the model, while the life comes from
			// the live field, so rates follow what the user has typed.
			int deprMethod = Integer.parseInt((String) modelDetails.getTableDataItem(i, SC.deprMethodInt.ordinal()));
			BigDecimal estimatedLife = ((TNumericField) field.ss.getComponent(i, SC.estimatedLife.ordinal())).getBigDecimal();

			BigDecimal deprRate = getDeprRate(deprMethod, estimatedLife, acqDate);

			TTextField deprRateField = (TTextField) field.ss.getComponent(i, SC.deprRate.ordinal());
			deprRateField.setValue(getFormattedDeprRate(deprRate));
		}
	}

	/**
	 * 償却率を算出する.<br>
	 * 取得年月日が無い場合、耐用年数が無い場合は空表示とするため、nullを返却します。
	 *
	 * @param deprMethod 償却方法
	 * @param estimatedLife 償却耐用年数
	 * @param acquisitionDate 取得年月日
	 * @return 償却率
	 */
	protected BigDecimal getDeprRate(int deprMethod, BigDecimal estimatedLife, Date acquisitionDate) {

		try {

			// A null company code, acquisition date or life gives null, which getFormattedDeprRate
			// shows as an empty cell.
			if (kaiCode == null || acquisitionDate == null) {
				return null;
			}

			if (estimatedLife == null) {
				return null;
			}

			// 償却率の取得
			DeprRateGetter depr = (DeprRateGetter) request(createDepreciationMethodFactory(), "createDeprRateGetter",
				new Object[0]);
			BigDecimal deprRate = depr.getDeprRare(deprMethod, estimatedLife, acquisitionDate);
			return deprRate;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 耐用年数(年)をセットする.
	 *
	 * @param estimatedLife 耐用年数(年)
	 */
	public void setEstimatedLife(BigDecimal estimatedLife) {

		// 各帳簿行の耐用年数をセットする
		TableDataModel modelDetails = field.ss.getDataSource();

		for (int i = 0; i < modelDetails.getNumRows(); i++) {

			TNumericField estimatedLifeField = (TNumericField) field.ss.getComponent(i, SC.estimatedLife.ordinal());

			// 編集可能の場合のみセットする
			if (estimatedLifeField.isEditable()) {
				estimatedLifeField.setNumber(estimatedLife);
			}
		}

		// Rates are refreshed afterwards because setNumber does not run the input verifier that
		// would otherwise call setDeprRate.
		setDeprRate();
	}

	/**
	 * 償却率をパーセンテージでフォーマットする.
	 *
	 * @param deprRate 償却率
	 * @return 償却率(%)
	 */
	protected String getFormattedDeprRate(BigDecimal deprRate) {

		if (deprRate == null) {
			return "";
		}

		// Example: a rate of 0.125 becomes 12.5, is formatted by NumberFormatUtil with 1 as its
		// second argument, and gets "%" appended.
		BigDecimal rate = deprRate.multiply(new BigDecimal("100"));
		String rt = NumberFormatUtil.formatNumber(rate, 1) + "%";
		return rt;
	}

	/**
	 * 帳簿情報（結果行）に耐用年数の入力がない行がある場合、該当行番号を取得する
	 * @return 該当行番号（該当なしの場合は0）
	 */
	public int isEstimatedLifeInputed() {

		// データ取得
		List<TFaEstimatedLifeUnitScData> list = getData();

		// Builds the DTO list from the current rows and returns the 1-based number of the first
		// row with asset type 1 whose life is null, zero or negative, so 0 can mean that no row is
		// missing a value.
		for (TFaEstimatedLifeUnitScData data : list) {

			// 耐用年数入力可能な帳簿のみチェック
			if (data.getAssetType() == 1) {

				// 耐用年数入力ありの場合
				if (data.getEstimatedLife() != null && data.getEstimatedLife().compareTo(BigDecimal.ZERO) > 0) {
					continue;
				}

				int rowPos = list.indexOf(data) + 1;

				return rowPos;
			}
		}
		return 0;
	}

	/**
	 * 明細テーブルのサイズ変更
	 * @param h 明細行数
	 */
	public void reSize(int h) {

		// Width is fixed at 700 pixels, and the minimum, maximum and preferred sizes are all set
		// to the same value so the layout cannot stretch or shrink the field.
		field.setMaximumSize(new Dimension(700, 65 + 25 * h));
		field.setMinimumSize(new Dimension(700, 65 + 25 * h));
		field.setPreferredSize(new Dimension(700, 65 + 25 * h));

	}

	/**
	 * @return acqDate
	 */
	public Date getAcqDate() {
		return acqDate;
	}

	/**
	 * @param acqDate 設定する acqDate
	 */
	public void setAcqDate(Date acqDate) {
		this.acqDate = acqDate;
	}

	/**
	 * 会社コード取得
	 * @return String
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 会社コードを設定
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 資産種類帳簿一覧を取得
	 * @return assetKindBookList
	 */
	public List<FaAssetKindBookMst> getAssetKindBookList() {
		return assetKindBookList;
	}

	/**
	 * 資産種類帳簿一覧を設定
	 * @param assetKindBookList
	 */
	public void setAssetKindBookList(List<FaAssetKindBookMst> assetKindBookList) {
		this.assetKindBookList = assetKindBookList;
	}

	/**
	 * 償却率取得用 factoryClassを返す
	 * @return Class
	 */
	protected Class createDepreciationMethodFactory() {
		// A protected hook that getDeprRate uses to choose the factory class passed to the
		// inherited request call.
		return DepreciationMethodFactory.class;
	}
}
