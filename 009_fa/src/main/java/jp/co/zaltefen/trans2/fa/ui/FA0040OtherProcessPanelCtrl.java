/*
 * Lets the user search fixed assets, pick one from the result table and edit its base attributes
 * in a dialog. A search validates the date and asset-number ranges, clears the table and sends a
 * condition to `FaManager` "getFa" through `request`. Each returned `Fa` becomes a row vector laid
 * out by the panel's `SC` column enum and is loaded into a JClass vector data source. Edit fetches
 * the selected asset again by number and sub-number and keeps it in `fa` with a new `dialog`.
 * Execute validates the dialog, copies its values onto that same `fa`, sends it to
 * "modifyFaBaseInfo", then hides the dialog and searches again, so execute relies on edit having
 * set `fa` and `dialog`.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;

/**
 * その他処理パネルコントロール
 */
public class FA0040OtherProcessPanelCtrl extends FACtrl
{
	/** メインパネル */
	protected FA0040OtherProcessPanel panel;

	/** ダイアログ */
	protected FA0040OtherProcessDialog dialog;

	/** 固定資産データ */
	protected Fa fa = null;

	/**
	 * コンストラクタ
	 */
	public FA0040OtherProcessPanelCtrl()
	{
		// Any exception from building or initialising the panel is reported through `errorHandler`
		// against `panel`, with the edit button disabled.
		try
		{
			createMainView();

			// パネル初期化
			initializeMainPanel();
		}
		catch (Exception e)
		{
			// ボタン非活性化
			setMainButtonEnabled(false);

			// エラー処理
			errorHandler(panel, e);
		}
	}

	/**
	 * パネル生成
	 */
	protected void createMainView()
	{
		// パネル生成
		panel = new FA0040OtherProcessPanel(this);

	}

	/**
	 * パネルの初期化
	 */
	public void initializeMainPanel()
	{
		// Both acquisition dates start empty, so the first search has no date limit, and edit
		// stays disabled until a search returns rows.
		try
		{
			// ボタン非活性化
			setMainButtonEnabled(false);

			// 取得開始日付
			panel.dtBeginAcqDate.setValue(null);

			// 取得終了日付
			panel.dtEndAcqDate.setValue(null);
		}
		catch (Exception e)
		{
			// エラー処理
			errorHandler(panel, e);
		}
	}

	/**
	 * 検索ボタン押下時
	 */
	public void btnSearch_Click()
	{
		try
		{
			// 入力チェック
			if (!isInputRightWhenSearch())
			{
				return;
			}

			// Edit is disabled and the table emptied before querying, so a failed or empty search
			// leaves no stale row that could be edited.
			setMainButtonEnabled(false);

			// 一覧を空にする
			setDataList(new Vector());

			// 検索条件取得
			FaSearchConditon condition = getSearchCondition();

			// 検索結果を取得
			List<Fa> list = getFa(condition);

			// A null list and an empty list are both treated as no hits, and the method returns
			// before edit is enabled again.
			if (list == null || list.size() == 0)
			{
				// 該当データがありません
				super.showMessage(panel, "W00100");
				return;
			}

			// 画面に設定
			setDataList(getConvertedToVectorData(list));
			// 先頭行を選択
			panel.ssAsset.setRowSelection(0, 0);

			// カレント行設定
			panel.ssAsset.setCurrentCell(0, 0);

			// Edit is enabled only after rows are loaded and row 0 is current, so `getSelectedFa`
			// always has a current row to read.
			setMainButtonEnabled(true);
		}
		catch (Exception e)
		{
			// エラー処理
			errorHandler(panel, e);
		}
	}

	/**
	 * 編集ボタン押下時
	 */
	public void btnEdit_Click()
	{
		try
		{
			// 選択された行データ取得
			fa = getSelectedFa();
			// Null means the query by number and sub-number found nothing for the current row.
			if (fa == null)
			{
				showMessage(panel, "I00144");
				return;
			}

			// ダイアログ生成
			dialog = getDialog(panel.getParentFrame());

			// 編集画面の初期化
			initializeEditPanel(fa);

			// 画面中央に表示
			dialog.setLocationRelativeTo(null);

			// Shown only after `initializeEditPanel` has filled every field; execute and return
			// then act on this same `dialog`.
			dialog.setVisible(true);
		}
		catch (Exception e)
		{
			// エラー処理
			errorHandler(panel, e);
		}
	}

	/**
	 * ダイアログ初期化
	 * 
	 * @param bean
	 */
	protected void initializeEditPanel(Fa bean)
	{
		// タイトル設定
		dialog.setTitle(getWord("C00977"));

		// 資産番号欄初期化
		dialog.assetNoField.setEditable(false);
		// The asset number and sub-number are read-only here, because they identify the record
		// that `getParamater` writes back to.
		dialog.assetNoField.setAssetNo(bean.getBase().getASSET_NO());
		dialog.assetNoField.setAssetSubNo(bean.getBase().getASSET_SUB_NO());

		// 資産種類コントロール初期化
		dialog.ctrlAssetKind.setEditable(false);
		// The asset kind comes from book number 1's current trade, and `refleshEntity` must run
		// before `getEntity` below, which reads the loaded kind.
		dialog.ctrlAssetKind.setCode(bean.getFaBookByBookNo(1).getCurrentTrade().getASSETKIND_CODE());
		dialog.ctrlAssetKind.refleshEntity();

		// 資産名称
		dialog.ctrlAssetName.setValue(bean.getBase().getASSET_NAME());

		// 資産種類を取得
		FaAssetKindMst assetKind = dialog.ctrlAssetKind.getEntity();

		// 資産種類
		if (assetKind == null)
		{
			// 資産種類なし
			dialog.ctrlItem1.getLabel().setText(getWord("C03980"));
			dialog.ctrlItem2.getLabel().setText(getWord("C03981"));
			dialog.ctrlItem3.getLabel().setText(getWord("C03982"));
			dialog.ctrlItem4.getLabel().setText(getWord("C03983"));
		}
		else
		{
			// With a kind entity the item labels use its item names, and `isInputRightWhenExecute`
			// uses the same names in its required-input messages.
			dialog.ctrlItem1.getLabel().setText(assetKind.getITEM1_NAME());
			dialog.ctrlItem2.getLabel().setText(assetKind.getITEM2_NAME());
			dialog.ctrlItem3.getLabel().setText(assetKind.getITEM3_NAME());
			dialog.ctrlItem4.getLabel().setText(assetKind.getITEM4_NAME());
		}

		// 項目1〜4
		dialog.ctrlItem1.setValue(bean.getBase().getITEM_1());
		dialog.ctrlItem2.setValue(bean.getBase().getITEM_2());
		dialog.ctrlItem3.setValue(bean.getBase().getITEM_3());
		dialog.ctrlItem4.setValue(bean.getBase().getITEM_4());

		// 工事、明細の初期化
		dialog.consDetField.setConstructionEntity(bean.getBase().getCons());
		dialog.consDetField.setDetailEntity(bean.getBase().getDet());

		// 資産グループ
		dialog.ctrlAssetGrp.setEntity(bean.getBase().getAssetGroup());

		// 管理区分１〜３
		dialog.ctrlManagement1.setEntity(bean.getBase().getKnr1());
		dialog.ctrlManagement2.setEntity(bean.getBase().getKnr2());
		dialog.ctrlManagement3.setEntity(bean.getBase().getKnr3());

		// ステータス
		dialog.statusField.setVisible(faConfig.isUseSimulation());
		// The status field is shown only when simulation is in use, but its value is set here and
		// read back in `getParamater` either way.
		dialog.statusField.setSelected(bean.getBase().getSTATUS_KBN());
	}

	/**
	 * 
	 * 検索時に入力チェック
	 *
	 * @return boolean
	 */
	protected boolean isInputRightWhenSearch()
	{
		// 資産取得期間の関連チェック
		if (panel.dtBeginAcqDate.getValue() != null && panel.dtEndAcqDate.getValue() != null)
		{
			// 開始日付＞終了日付の場合エラー
			if (!Util.isSmallerThenByYMD(panel.dtBeginAcqDate.getValue(), panel.dtEndAcqDate.getValue()))
			{
				// {0}の開始と終了の指定を正しくして下さい。
				showMessage(panel, "W00035", "C01138");
				// Checked only when both dates are entered; on failure focus goes to the begin
				// date and the search stops.
				panel.dtBeginAcqDate.requestTextFocus();
				return false;
			}
		}

		// 資産番号の関連チェック
		if (!panel.assetNoRangeField.isBeginValueSmallerThanEndValue())
		{
			// {0}の開始と終了の指定を正しくして下さい。
			showMessage(panel, "W00036", "C01105");
			// The range field does its own begin/end comparison; on failure focus goes to the
			// begin asset number.
			panel.assetNoRangeField.getBeginField().assetNoField.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 実行ボタン押下時
	 */
	public void btnExecute_Click()
	{
		try
		{
			// 入力チェック
			if (!isInputRightWhenExecute())
			{
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(dialog.getParentFrame(), "Q00011"))
			{
				return;
			}

			// 変更登録
			request(FaManager.class, "modifyFaBaseInfo", new Object[] { getParamater() });

			// 正常処理メッセージ
			showMessage(dialog.getParentFrame(), "I00013");

			// After a successful save the dialog closes and the search runs again with the panel's
			// current conditions, so the table shows the saved values and row 0 is selected.
			btnReturn_Click();
			btnSearch_Click();

		}
		catch (Exception e)
		{
			// エラー処理
			errorHandler(panel, e);
			// On failure the dialog is hidden; `fa`'s base already holds the dialog values,
			// because `getParamater` ran before the request.
			dialog.setVisible(false);
		}
	}

	/**
	 * 戻るボタン押下時
	 */
	public void btnReturn_Click()
	{
		// `dialog` is created only by `btnEdit_Click`, so this runs after an edit has opened it.
		dialog.setVisible(false);
	}

	/**
	 * ボタンの活・非活制御を行う
	 * 
	 * @param bln true:活性化、false:非活性化
	 */
	protected void setMainButtonEnabled(boolean bln)
	{
		// 修正
		panel.btnEdit.setEnabled(bln);
	}

	/**
	 * 
	 * 実行時に入力チェック
	 * 
	 * @return boolean true:入力内容正しい false:入力内容正しくない
	 */
	protected boolean isInputRightWhenExecute()
	{
		// 資産種類
		FaAssetKindMst assetKind = dialog.ctrlAssetKind.getEntity();

		// 資産名称
		if (Util.isNullOrEmpty(dialog.ctrlAssetName.getValue()))
		{
			// {0}は必須入力です。
			showMessage(panel, "I00037", "C00927");
			// The asset name is always required, whatever the asset kind or control settings.
			dialog.ctrlAssetName.requestTextFocus();
			return false;
		}

		// 項目1の必須チェック
		if (assetKind != null && assetKind.isItem1Use() && Util.isNullOrEmpty(dialog.ctrlItem1.getValue()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", assetKind.getITEM1_NAME());
			// Items 1 to 4 are required only when a kind entity is set and that kind marks the
			// item as used; the message names the item by the kind's label.
			dialog.ctrlItem1.requestTextFocus();
			return false;
		}

		// 項目2の必須チェック
		if (assetKind != null && assetKind.isItem2Use() && Util.isNullOrEmpty(dialog.ctrlItem2.getValue()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", assetKind.getITEM2_NAME());
			dialog.ctrlItem2.requestTextFocus();
			return false;
		}

		// 項目3の必須チェック
		if (assetKind != null && assetKind.isItem3Use() && Util.isNullOrEmpty(dialog.ctrlItem3.getValue()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", assetKind.getITEM3_NAME());
			dialog.ctrlItem3.requestTextFocus();
			return false;
		}

		// 項目4の必須チェック
		if (assetKind != null && assetKind.isItem4Use() && Util.isNullOrEmpty(dialog.ctrlItem4.getValue()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", assetKind.getITEM4_NAME());
			dialog.ctrlItem4.requestTextFocus();
			return false;
		}

		// 工事コードの必須チェック
		if (faControll.isConsUse() && Util.isNullOrEmpty(dialog.consDetField.getConstructionField().getCode()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", "C03937");
			// Construction, detail, asset group and management checks depend on `faControll`
			// flags; the first failing check shows one message, focuses its field and stops.
			dialog.consDetField.getConstructionField().requestTextFocus();
			return false;
		}

		// 明細コードの必須チェック
		if (faControll.isDetUse() && Util.isNullOrEmpty(dialog.consDetField.getDetailField().getCode()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", "C03932");
			dialog.consDetField.getDetailField().requestTextFocus();
			return false;
		}

		// 資産グループの必須チェック
		if (faControll.isAssetGroupUse() && Util.isNullOrEmpty(dialog.ctrlAssetGrp.getCode()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", "C03984");
			dialog.ctrlAssetGrp.requestTextFocus();
			return false;
		}

		// 管理区分1の必須チェック
		if (faControll.isKnrKbn1Use() && Util.isNullOrEmpty(dialog.ctrlManagement1.getCode()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", faControll.getKNR_NAME_1());
			// Management-category messages take their label from `faControll`'s configured names.
			dialog.ctrlManagement1.requestTextFocus();
			return false;
		}

		// 管理区分2の必須チェック
		if (faControll.isKnrKbn2Use() && Util.isNullOrEmpty(dialog.ctrlManagement2.getCode()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", faControll.getKNR_NAME_2());
			dialog.ctrlManagement2.requestTextFocus();
			return false;
		}

		// 管理区分3の必須チェック
		if (faControll.isKnrKbn3Use() && Util.isNullOrEmpty(dialog.ctrlManagement3.getCode()))
		{
			// {0}は必須入力です。
			showMessage(dialog, "I00037", faControll.getKNR_NAME_3());
			dialog.ctrlManagement3.requestTextFocus();
			return false;
		}
		// Reached only when every check above has passed.
		return true;
	}

	/**
	 * ダイヤログ入力データをエンティティに設定し取得する
	 * 
	 * @return エンティティ
	 */
	protected Fa getParamater()
	{
		// The dialog values are written into `fa`'s existing base detail, so the entity loaded at
		// edit time changes in place, and fields not set here, such as number and kind, keep their
		// loaded values.
		FaBaseDtl base = fa.getBase();
		// 資産名称
		base.setASSET_NAME(dialog.ctrlAssetName.getValue());

		// 項目1〜4
		base.setITEM_1(dialog.ctrlItem1.getValue());
		base.setITEM_2(dialog.ctrlItem2.getValue());
		base.setITEM_3(dialog.ctrlItem3.getValue());
		base.setITEM_4(dialog.ctrlItem4.getValue());

		// 工事明細
		base.setCons(dialog.consDetField.getConstructionEntity());
		base.setDet(dialog.consDetField.getDetailEntity());

		// 資産グループ
		base.setAssetGroup(dialog.ctrlAssetGrp.getEntity());

		// 管理区分１〜３
		base.setKnr1(dialog.ctrlManagement1.getEntity());
		base.setKnr2(dialog.ctrlManagement2.getEntity());
		base.setKnr3(dialog.ctrlManagement3.getEntity());

		// ステータス
		base.setSTATUS_KBN(dialog.statusField.getSelectedStatus());

		// Returns the same `fa` instance the dialog was built from.
		return fa;
	}

	/**
	 * @return panel
	 */
	@Override
	public TPanelBusiness getPanel()
	{
		return panel;
	}

	/**
	 * 固定資産を取得
	 * 
	 * @param condition 検索条件
	 * @return List<Fa>
	 * @throws Exception
	 */
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception
	{
		// The server result is cast to `List<Fa>` without a check.
		List<Fa> list = (List<Fa>) request(FaManager.class, "getFa", new Object[] { condition });
		return list;
	}

	/**
	 * 選択した固定資産エンティティを取得する
	 * 
	 * @return 固定資産エンティティ
	 * @throws Exception
	 */
	protected Fa getSelectedFa() throws Exception
	{
		// 表示件数DataSource
		TableDataModel modelDetails = panel.ssAsset.getDataSource();

		// 選択中の行情報から情報を取得
		String assetNo = (String) modelDetails.getTableDataItem(panel.ssAsset.getCurrentRow(),
			FA0040OtherProcessPanel.SC.assetNo.ordinal());

		// Number and sub-number are read from their own `SC` columns of the current row, so these
		// ordinals must match the positions used in `getConvertedToVectorData`.
		String assetSubNo = (String) modelDetails.getTableDataItem(panel.ssAsset.getCurrentRow(),
			FA0040OtherProcessPanel.SC.assetSubNo.ordinal());

		// 資産番号、枝番にて1件取得する

		FaSearchConditon condition = new FaSearchConditon();
		// The query uses the login company plus the row's number and sub-number, and only the
		// first match is used.
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);

		List<Fa> list = getFa(condition);
		if (list == null || list.size() == 0)
		{
			return null;
		}

		return list.get(0);
	}

	/**
	 * 検索条件を取得する
	 * 
	 * @return 検索条件
	 */
	protected FaSearchConditon getSearchCondition()
	{
		// The panel's range values are passed through as entered; depreciated assets are excluded,
		// the fiscal year comes from `faControll`, and asset information is requested.
		FaSearchConditon condition = new FaSearchConditon();

		// ログイン会社
		condition.setKaiCode(getLoginUserCompanyCode());

		// 資産取得日 FROM
		condition.setAcqDateFrom(this.panel.dtBeginAcqDate.getValue());

		// 資産取得日 TO
		condition.setAcqDateTo(this.panel.dtEndAcqDate.getValue());

		// 資産番号 FROM
		condition.setAssetNoFrom(this.panel.assetNoRangeField.getBeginAssetNoValue());

		// 資産番号 TO
		condition.setAssetNoTo(this.panel.assetNoRangeField.getEndAssetNoValue());

		// 資産枝番 FROM
		condition.setAssetSubNoFrom(this.panel.assetNoRangeField.getBeginAssetSubNoValue());

		// 資産枝番 TO
		condition.setAssetSubNoTo(this.panel.assetNoRangeField.getEndAssetSubNoValue());

		// 償却後を含めるか
		condition.setDepr(false);

		// 年度以前を含めるか
		condition.setNendoBefore(faControll.getFISCALYEAR());

		// 資産情報を検索するか
		condition.setSearchFa(true);

		return condition;
	}

	/**
	 * 一覧情報を取得する
	 * 
	 * @param list 画面設置リスト
	 * @return Vector
	 */
	protected Vector<Vector> getConvertedToVectorData(List<Fa> list)
	{
		Vector<Vector> cells = new Vector();
		// `Vector.add(index, value)` throws if `index` is larger than the current size, so the
		// adds below must follow the `SC` ordinal order; the first column joins the two numbers,
		// e.g. "A001" and "1" give "A001-1".
		for (int row = 0; row < list.size(); row++)
		{
			Fa fa = list.get(row);
			Vector<Object> rowData = new Vector<Object>();

			// 資産番号-資産枝番
			rowData.add(FA0040OtherProcessPanel.SC.assetUtitNo.ordinal(), fa.getBase().getASSET_NO() + "-"
				+ fa.getBase().getASSET_SUB_NO());

			// 資産名称
			rowData.add(FA0040OtherProcessPanel.SC.assetName.ordinal(), fa.getBase().getASSET_NAME());

			// 資産取得日
			rowData.add(FA0040OtherProcessPanel.SC.acqDate.ordinal(), DateUtil.toYMDString(fa.getBase().getSYUTOKU_DATE()));

			// 現調帳簿価格
			rowData.add(FA0040OtherProcessPanel.SC.cost.ordinal(), NumberFormatUtil.formatNumber(fa.getFaBookByBookNo(
				1).getCurrentCost(), getCompany().getAccountConfig().getKeyCurrency()
				.getDecimalPoint()));

			// 資産種類コード
			rowData.add(FA0040OtherProcessPanel.SC.assetKindCode.ordinal(), fa.getFaBookByBookNo(
				1).getCurrentTrade().getASSETKIND_CODE());

			// 資産種類名称
			rowData.add(FA0040OtherProcessPanel.SC.assetKindNames.ordinal(), fa.getFaBookByBookNo(
				1).getCurrentTrade().getASSETKIND_NAME_S());

			// 資産番号
			rowData.add(FA0040OtherProcessPanel.SC.assetNo.ordinal(), fa.getBase().getASSET_NO());

			// 資産枝番
			rowData.add(FA0040OtherProcessPanel.SC.assetSubNo.ordinal(), fa.getBase().getASSET_SUB_NO());

			// 画面に取得した値をセットする
			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * 取得したデーターを画面の一覧へセット
	 * 
	 * @param cells 一覧
	 */
	protected void setDataList(Vector<Vector> cells)
	{
		// A new data source is built on every call with one column per `SC` constant; an empty
		// vector gives a table with zero rows.
		JCVectorDataSource ds = new JCVectorDataSource();

		// 列数
		ds.setNumColumns(FA0040OtherProcessPanel.SC.values().length);

		// 行数設定
		ds.setNumRows(cells.size());

		// 値設定
		ds.setCells(cells);

		// 表設定
		panel.ssAsset.setDataSource(ds);
	}

	/**
	 * エディットダイアログ生成
	 * 
	 * @param parent
	 * @return エディットダイアログ
	 */
	protected FA0040OtherProcessDialog getDialog(Frame parent)
	{
		// The controller is passed to the dialog, which the dialog's buttons presumably call back
		// through.
		return new FA0040OtherProcessDialog(parent, true, this);
	}

}
