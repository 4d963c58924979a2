/*
 * Fills an invoice spreadsheet template with one accounting slip and a company, then returns the
 * workbook as bytes. getExcel loads the template chosen by the slip's bill type. With layouts, it
 * either follows per-sheet layouts (editExcel, editSheet) or takes a single-sheet path on sheet 0;
 * both run initDetails, the sheet choice, initCell, writeHeader, writeDetail and writeSum in that
 * order. initCell turns each layout into cell positions kept in shared header and detail maps
 * under consecutive keys, and the write methods read those maps. When the details outnumber one
 * page, writeDetail clones the sheet per extra page, and writeSum puts totals over all details
 * onto the sheets.
 */
package jp.co.zaltefen.trans2.ar.excel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.invoice.ColumnType;
import jp.co.zaltefen.trans2.ar.model.invoice.InvoiceLayout;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelCell;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 請求書（ExcelTemplate）
 */
public class BillExcel extends TExcel {

	/** 伝票データ */
	protected Slip slip;

	/** 会社 */
	protected Company company;

	/** 請求書レイアウト */
	protected List<InvoiceLayout> layouts;

	/** Excelレイアウト(シート) */
	protected TExcelSheet sheet = null;

	/** 1Pに出力する明細数 */
	protected int detailCount = 1;

	/** ヘッダ項目の行(0オリジン)key=連番 value＝行の位置 */
	protected Map<Integer, Integer> headerRowIndexs;

	/** ヘッダ項目の列(0オリジン)key=連番 value＝列の位置 */
	protected Map<Integer, Integer> headerColumnIndexs;

	/** ヘッダ項目の種別key=連番 value＝種別 */
	protected Map<Integer, ColumnType> headerValueIndexs;

	/** ヘッダ項目の種別リスト */
	protected List<ColumnType> headerColumns;

	/** 明細項目の行(0オリジン)key=連番 value＝行の位置 */
	protected Map<Integer, Integer> detailRowIndexs;

	/** 明細項目の列(0オリジン)key=連番 value＝列の位置 */
	protected Map<Integer, Integer> detailColumnIndexs;

	/** 明細項目の種別key=連番 value＝種別 */
	protected Map<Integer, ColumnType> detailValueIndexs;

	/** 明細項目の種別リスト */
	protected List<ColumnType> detailColumns;

	/** 出力対象の明細 */
	protected List<SWK_DTL> details;

	/**
	 * コンストラクタ.
	 * 
	 * @param lang 言語
	 */
	public BillExcel(String lang) {
		// Only the language goes up to the parent; slip, company and layouts are set later by
		// getExcel, so the write methods must not run before it.
		super(lang);
	}

	/**
	 * Excel帳票印刷
	 * 
	 * @param targetSlip 伝票データ
	 * @param targetCompany 会社
	 * @return Excelバイナリ.
	 * @throws TException
	 */
	public byte[] getExcel(Slip targetSlip, Company targetCompany) throws TException {

		// Without layouts no cell is written: the template for the bill type is loaded and its
		// bytes are returned as read.
		try {
			// Slip and company live in fields because the write methods read them from there
			// rather than taking them as arguments.
			slip = targetSlip;

			company = targetCompany;

			// 帳票の種別で、読み取るテンプレートを変更する
			readTempFile(BillExcel.class, slip.getHeader().getBillType().getFormat());

			// Only IOException is wrapped into TException; runtime failures such as a null header
			// or bill type propagate unchanged.
			return getBinary();

		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * Excel帳票印刷
	 * 
	 * @param targetSlip 伝票データ
	 * @param targetCompany 会社
	 * @param targetLayouts 請求書レイアウト
	 * @return Excelバイナリ.
	 * @throws TException
	 */
	public byte[] getExcel(Slip targetSlip, Company targetCompany, List<InvoiceLayout> targetLayouts) throws TException {

		try {
			// Each call overwrites slip, company and layouts, so one instance holds the state of
			// the latest call only.
			slip = targetSlip;

			company = targetCompany;

			// The list is read with get(0) below, so it must hold at least one layout; an empty
			// list throws IndexOutOfBoundsException.
			layouts = targetLayouts;

			// 帳票の種別で、読み取るテンプレートを変更する
			readTempFile(BillExcel.class, slip.getHeader().getBillType().getFormat());

			// The first layout decides the mode for the whole workbook. Whatever
			// Util.isNullOrEmpty treats as absent sends every layout down the single-sheet path on
			// sheet 0, ignoring any sheet names the later layouts carry.
			if (!Util.isNullOrEmpty(layouts.get(0).getSheetName())) {
				// A name made only of blanks passes the first test but fails this one, so neither
				// branch runs: no cell is written, no recalculation happens, and the loaded
				// template bytes are returned.
				if (!"".equals(layouts.get(0).getSheetName().trim())) {
					// シートごとに書き込む
					editExcel();

					// 強制再計算
					evaluate();
				}
			} else {
				// シート名が無い場合（旧）の処理
				initDetails();

				// 対象シートを取得
				initStyle();

				// ヘッダ、明細項目の設定
				initCell();

				// ヘッダ項目を書き込む
				writeHeader();

				// 明細項目を書き込む
				writeDetail();

				// 合計項目を書き込む
				writeSum();

				// 強制再計算
				evaluate();
			}

			// getBinary runs only after all writing, cloning and recalculation, so the returned
			// bytes include them.
			return getBinary();

		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * シート名ごとにレイアウトをまとめ、各シートを書き換える
	 * 
	 * @throws TException
	 */
	protected void editExcel() throws TException {

		// 請求書レイアウトの順番を維持
		List<InvoiceLayout> layoutsRefilled = new ArrayList<InvoiceLayout>();

		// 現在処理している請求書のシートネーム
		String sheetName = "";

		// Layouts are grouped into runs of equal sheet names in list order, and each run is
		// written by one editSheet call. Example: names A, A, B, A give editSheet(A, first two),
		// editSheet(B, third), then editSheet(A, fourth), so a name that reappears later is
		// processed again as a separate run. The call after the loop writes the final run, which
		// the loop itself never flushes.
		for (InvoiceLayout layout : layouts) {
			// 初回
			if ("".equals(sheetName)) {
				// The empty string acts as the not-started marker, so the first layout's name
				// opens the first run without flushing an empty group.
				sheetName = layout.getSheetName();

			}

			// 現在処理しているシートネームと同じかどうか
			if (!sheetName.equals(layout.getSheetName())) {
				// 記入
				editSheet(layoutsRefilled, sheetName);

				// シートネームを更新
				sheetName = layout.getSheetName();

				// リフレッシュ
				layoutsRefilled = new ArrayList<InvoiceLayout>();

			}

			// レイアウトをセット
			layoutsRefilled.add(layout);
		}

		// 最後の一回
		editSheet(layoutsRefilled, sheetName);
	}

	/**
	 * テンプレートを書き換える
	 * 
	 * @param targetLayouts
	 * @param sheetName
	 * @throws TException
	 */
	protected void editSheet(List<InvoiceLayout> targetLayouts, String sheetName) throws TException {

		// 出力明細の取得
		initDetails();

		// 対象シートを取得
		initStyle(sheetName);

		// ヘッダ、明細項目の設定
		initCell(targetLayouts);

		// ヘッダ項目を書き込む
		writeHeader();

		// 明細項目を書き込む
		writeDetail(sheetName);

		// 合計項目を書き込む
		writeSum();
	}

	/**
	 * 1Pの明細数と出力明細の取得
	 */
	protected void initDetails() {

		// 出力明細数
		detailCount = slip.getHeader().getBillType().getDetailCount();

		// 出力対象の明細
		details = new ArrayList<SWK_DTL>();

		// detailCount above is how many detail rows fit on one sheet before writeDetail clones a
		// new page. Only the details returned for CurrencyType.KEY and Dc.CREDIT are considered,
		// in the order getDetails returns them.
		List<SWK_DTL> list = slip.getDetails(CurrencyType.KEY, Dc.CREDIT);

		int i = 1;
		for (SWK_DTL dtl : list) {

			// 自動仕訳明細は対象外
			if (dtl.isAutoDetail()) {
				// Skipped details take no number, so the printed line numbers stay consecutive
				// from 1.
				continue;
			}

			// 伝票行番号を1から振り直し
			dtl.setSWK_GYO_NO(i++);

			// 振り直した明細のリスト
			details.add(dtl);
		}
	}

	/**
	 * 対象シートを取得
	 * 
	 * @param sheetName
	 */
	protected void initStyle(String sheetName) {
		// 対象シートを取得する
		sheet = super.getSheet(sheetName);
	}

	/**
	 * 対象シートを取得
	 * 
	 */
	protected void initStyle() {
		// 対象シートを取得する
		sheet = super.getSheet(0);
	}

	/**
	 * ヘッダ、明細項目の設定
	 * 
	 * @param targetLayouts 請求書レイアウト
	 * @throws TException
	 */
	protected void initCell(List<InvoiceLayout> targetLayouts) throws TException {

		// ヘッダ項目の行
		headerRowIndexs = new HashMap<Integer, Integer>();

		// ヘッダ項目の列
		headerColumnIndexs = new HashMap<Integer, Integer>();

		// ヘッダ項目種別
		headerValueIndexs = new HashMap<Integer, ColumnType>();

		// ヘッダ項目のリスト
		headerColumns = ColumnType.getHeaderColumns();

		// 明細項目の行
		detailRowIndexs = new HashMap<Integer, Integer>();

		// 明細項目の列
		detailColumnIndexs = new HashMap<Integer, Integer>();

		// 明細項目種別
		detailValueIndexs = new HashMap<Integer, ColumnType>();

		// 明細項目のリスト
		detailColumns = ColumnType.getDetailColumns();

		// Every call starts from empty maps, so positions from an earlier sheet's run never carry
		// into this one. The ColumnType header and detail lists decide which map a layout enters.
		for (InvoiceLayout layout : targetLayouts) {

			// A layout whose column type did not resolve stops the whole output with a TException.
			// The exception carries a message code and that layout's raw column type division, and
			// it is thrown before any of the layout's cells are mapped.
			if (layout.getColumnType() == null) {
				throw new TException("I00268", new Object[] { "C10097", getWord("C00127") + ":"
					+ layout.getColumnTypeDivision() });
			}

			// ヘッダ項目のマップ
			putHeaderMap(layout);

			// 明細項目のマップ
			putDetailMap(layout);
		}
	}

	/**
	 * ヘッダ、明細項目の設定
	 * 
	 * @throws TException
	 */
	protected void initCell() throws TException {

		// ヘッダ項目の行
		headerRowIndexs = new HashMap<Integer, Integer>();

		// ヘッダ項目の列
		headerColumnIndexs = new HashMap<Integer, Integer>();

		// ヘッダ項目種別
		headerValueIndexs = new HashMap<Integer, ColumnType>();

		// ヘッダ項目のリスト
		headerColumns = ColumnType.getHeaderColumns();

		// 明細項目の行
		detailRowIndexs = new HashMap<Integer, Integer>();

		// 明細項目の列
		detailColumnIndexs = new HashMap<Integer, Integer>();

		// 明細項目種別
		detailValueIndexs = new HashMap<Integer, ColumnType>();

		// 明細項目のリスト
		detailColumns = ColumnType.getDetailColumns();

		// Unlike the overload above, this reads the full layouts field, so every layout is mapped
		// onto the single sheet whatever sheet name it carries.
		for (InvoiceLayout layout : layouts) {

			// As in the per-sheet path, one unresolved column type aborts the output before any
			// cell is written.
			if (layout.getColumnType() == null) {
				throw new TException("I00268", new Object[] { "C10097", getWord("C00127") + ":"
					+ layout.getColumnTypeDivision() });
			}

			// ヘッダ項目のマップ
			putHeaderMap(layout);

			// 明細項目のマップ
			putDetailMap(layout);
		}
	}

	/**
	 * ヘッダ項目のマップを作成
	 * 
	 * @param layout レイアウト
	 */
	protected void putHeaderMap(InvoiceLayout layout) {

		// ヘッダ項目のマップ
		int i = headerValueIndexs.size();
		// The next key is the current map size, so keys run 0, 1, 2 without gaps; writeHeader and
		// writeSum rely on this when they loop from 0 to size minus one. Every type that is not a
		// detail column lands here, including the sum types, which setHeaderValue ignores and
		// writeSum fills later.
		if (!detailColumns.contains(layout.getColumnType())) {
			// indexOfCell turns the layout's cell reference into a pair read as row at index 0 and
			// column at index 1, the 0-origin positions stored in the maps.
			int[] cell = TExcelSheet.indexOfCell(layout.getCell());

			// ヘッダ項目の行
			headerRowIndexs.put(i, cell[0]);
			// ヘッダ項目の列
			headerColumnIndexs.put(i, cell[1]);
			// ヘッダ項目種別
			headerValueIndexs.put(i, layout.getColumnType());
		}
	}

	/**
	 * 明細項目のマップを作成
	 * 
	 * @param layout レイアウト
	 */
	protected void putDetailMap(InvoiceLayout layout) {

		// 明細項目のマップを作成
		int i = detailValueIndexs.size();
		// Detail-column types get the next consecutive key in the detail maps. The stored row is
		// the first detail row, and writeDetailRow adds each detail's position within the page to
		// it.
		if (detailColumns.contains(layout.getColumnType())) {
			int[] cell = TExcelSheet.indexOfCell(layout.getCell());

			// 明細項目の行
			detailRowIndexs.put(i, cell[0]);
			// 明細項目の列
			detailColumnIndexs.put(i, cell[1]);
			// 明細項目種別
			detailValueIndexs.put(i, layout.getColumnType());
		}
	}

	/**
	 * ヘッダ項目を書き込む
	 * 
	 * @throws TException
	 */
	protected void writeHeader() throws TException {

		// Only the current sheet is written. writeDetail calls this again after each clone, so
		// every page carries the header values.
		SWK_HDR header = slip.getHeader();
		// The keys are read as 0 to size minus one, the way putHeaderMap assigns them; a sum type
		// reaching setHeaderValue here writes nothing and is left for writeSum.
		for (int i = 0; i < headerValueIndexs.size(); i++) {
			// ヘッダ項目
			TExcelCell cell = sheet.getExcelCell(headerRowIndexs.get(i), headerColumnIndexs.get(i));
			// 種別ごとにValueを設定
			setHeaderValue(cell, header, headerValueIndexs.get(i));
		}
	}

	/**
	 * 種別ごとにValueを設定
	 * 
	 * @param cell 設定先
	 * @param header ヘッダ情報
	 * @param type 種別
	 */
	protected void setHeaderValue(TExcelCell cell, SWK_HDR header, ColumnType type) {

		// Cases that read a related object skip the write when that object is null, leaving
		// whatever the template holds in the cell. The customer, currency and bank account codes
		// instead go through helpers that return an empty string, so those cells are blanked.
		// Types without a case, the sum types among them, fall to default and write nothing.
		switch (type) {
			case HDR_KAI_CODE:
				cell.setValue(header.getKAI_CODE());
				break;
			case HDR_SWK_DEN_DATE:
				cell.setValue(header.getSWK_DEN_DATE());
				break;
			case HDR_SWK_DEN_NO:
				cell.setValue(header.getSWK_DEN_NO());
				break;
			case HDR_SWK_SEI_NO:
				cell.setValue(header.getSWK_SEI_NO());
				break;
			case HDR_SWK_SEI_KBN:
				cell.setValue(header.getSWK_SEI_KBN());
				break;
			case HDR_SWK_KMK_CODE:
				cell.setValue(header.getSWK_KMK_CODE());
				break;
			case HDR_SWK_HKM_CODE:
				cell.setValue(header.getSWK_HKM_CODE());
				break;
			case HDR_SWK_UKM_CODE:
				cell.setValue(header.getSWK_UKM_CODE());
				break;
			case HDR_SWK_DEP_CODE:
				cell.setValue(header.getSWK_DEP_CODE());
				break;
			case HDR_SWK_TRI_CODE:
				// The customer code comes from the attached customer object rather than from a
				// header code field.
				cell.setValue(getHeaderCustomer(header));
				break;
			case HDR_SWK_EMP_CODE:
				cell.setValue(header.getSWK_EMP_CODE());
				break;
			case HDR_SWK_KIN:
				cell.setValue(header.getSWK_KIN());
				break;
			case HDR_SWK_AR_DATE:
				cell.setValue(header.getSWK_AR_DATE());
				break;
			case HDR_SWK_DATA_KBN:
				cell.setValue(header.getSWK_DATA_KBN());
				break;
			case HDR_SWK_UKE_DEP_CODE:
				cell.setValue(header.getSWK_UKE_DEP_CODE());
				break;
			case HDR_SWK_TEK_CODE:
				cell.setValue(header.getSWK_TEK_CODE());
				break;
			case HDR_SWK_TEK:
				cell.setValue(header.getSWK_TEK());
				break;
			case HDR_SWK_BEFORE_DEN_NO:
				cell.setValue(header.getSWK_BEFORE_DEN_NO());
				break;
			case HDR_SWK_UPD_KBN:
				cell.setValue(header.getSWK_UPD_KBN());
				break;
			case HDR_SWK_SYO_EMP_CODE:
				cell.setValue(header.getSWK_SYO_EMP_CODE());
				break;
			case HDR_SWK_SYO_DATE:
				cell.setValue(header.getSWK_SYO_DATE());
				break;
			case HDR_SWK_IRAI_EMP_CODE:
				cell.setValue(header.getSWK_IRAI_EMP_CODE());
				break;
			case HDR_SWK_IRAI_DEP_CODE:
				cell.setValue(header.getSWK_IRAI_DEP_CODE());
				break;
			case HDR_SWK_IRAI_DATE:
				cell.setValue(header.getSWK_IRAI_DATE());
				break;
			case HDR_SWK_SHR_KBN:
				cell.setValue(header.getSWK_SHR_KBN());
				break;
			case HDR_SWK_KSN_KBN:
				cell.setValue(header.getSWK_KSN_KBN());
				break;
			case HDR_SWK_CUR_CODE:
				cell.setValue(getHeaderCurrency(header));
				break;
			case HDR_SWK_CUR_RATE:
				cell.setValue(header.getSWK_CUR_RATE());
				break;
			case HDR_SWK_IN_KIN:
				cell.setValue(header.getSWK_IN_KIN());
				break;
			case HDR_SWK_SYS_KBN:
				cell.setValue(header.getSWK_SYS_KBN());
				break;
			case HDR_SWK_DEN_SYU:
				cell.setValue(header.getSWK_DEN_SYU());
				break;
			case HDR_SWK_UPD_CNT:
				cell.setValue(header.getSWK_UPD_CNT());
				break;
			case HDR_SWK_CBK_CODE:
				cell.setValue(getHeaderBankAccount(header));
				break;
			case HDR_SWK_TUKE_KBN:
				cell.setValue(header.getSWK_TUKE_KBN());
				break;
			case HDR_SWK_ADJ_KBN:
				cell.setValue(header.getSWK_ADJ_KBN());
				break;
			case HDR_KAI_NAME:
				// Company columns call the company with no null check, so getExcel must receive a
				// non-null company whenever such a column is laid out.
				cell.setValue(company.getName());
				break;
			case HDR_KAI_NAME_S:
				cell.setValue(company.getNames());
				break;
			case HDR_TRI_NAME:
				// Customer-derived columns keep the template content when the header has no
				// customer.
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getName());
				break;
			case HDR_TRI_NAME_S:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getNames());
				break;
			case HDR_TRI_NAME_K:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getNamek());
				break;
			case HDR_TRI_ZIP:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getZipCode());
				break;
			case HDR_TRI_JYU_KANA:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getAddressKana());
				break;
			case HDR_TRI_JYU_1:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getAddress());
				break;
			case HDR_TRI_JYU_2:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getAddress2());
				break;
			case HDR_TRI_TEL:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getTel());
				break;
			case HDR_TRI_FAX:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getFax());
				break;
			case HDR_TRI_SUM_NAME:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getSumName());
				break;
			case HDR_TRI_NJ_C_DATE:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getCloseDay());
				break;
			case HDR_TRI_NJ_R_MON:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getNextMonth());
				break;
			case HDR_TRI_NJ_P_DATE:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getCashDay());
				break;
			case HDR_TRI_IBAN_NO:
				// Customer bank identifiers need both the customer and its bank account; a null at
				// either level skips the write.
				if (header.getCustomer() == null || header.getCustomer().getBankAccount() == null)
					break;
				cell.setValue(header.getCustomer().getBankAccount().getIBan());
				break;
			case HDR_TRI_BANK_IDF:
				if (header.getCustomer() == null || header.getCustomer().getBankAccount() == null)
					break;
				cell.setValue(header.getCustomer().getBankAccount().getBankIndentify());
				break;
			case HDR_TRI_ACCOUNT_IDF:
				if (header.getCustomer() == null || header.getCustomer().getBankAccount() == null)
					break;
				cell.setValue(header.getCustomer().getBankAccount().getBankAccountIndentify());
				break;
			case HDR_TRI_JIG_NAME:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getOfficeName());
				break;
			case HDR_TRI_IRAI_NAME:
				if (header.getCustomer() == null)
					break;
				cell.setValue(header.getCustomer().getClientName());
				break;
			case HDR_EMP_NAME:
				if (header.getEmployee() == null)
					break;
				cell.setValue(header.getEmployee().getName());
				break;
			case HDR_EMP_NAME_S:
				if (header.getEmployee() == null)
					break;
				cell.setValue(header.getEmployee().getNames());
				break;
			case HDR_EMP_NAME_K:
				if (header.getEmployee() == null)
					break;
				cell.setValue(header.getEmployee().getNamek());
				break;
			case HDR_DEP_NAME:
				if (header.getDepartment() == null)
					break;
				cell.setValue(header.getDepartment().getName());
				break;
			case HDR_DEP_NAME_S:
				if (header.getDepartment() == null)
					break;
				cell.setValue(header.getDepartment().getNames());
				break;
			case HDR_DEP_NAME_K:
				if (header.getDepartment() == null)
					break;
				cell.setValue(header.getDepartment().getNamek());
				break;
			case HDR_KMK_NAME:
				if (header.getItem() == null)
					break;
				cell.setValue(header.getItem().getName());
				break;
			case HDR_KMK_NAME_S:
				if (header.getItem() == null)
					break;
				cell.setValue(header.getItem().getNames());
				break;
			case HDR_KMK_NAME_K:
				if (header.getItem() == null)
					break;
				cell.setValue(header.getItem().getNamek());
				break;
			case HDR_HKM_NAME:
				// Sub-item names are written only when the item exists, hasSubItem is true and a
				// sub-item is returned. A false hasSubItem skips the write even if getSubItem
				// would return an object.
				if (header.getItem() == null || !header.getItem().hasSubItem() || header.getItem().getSubItem() == null)
					break;
				cell.setValue(header.getItem().getSubItem().getName());
				break;
			case HDR_HKM_NAME_S:
				if (header.getItem() == null || !header.getItem().hasSubItem() || header.getItem().getSubItem() == null)
					break;
				cell.setValue(header.getItem().getSubItem().getNames());
				break;
			case HDR_HKM_NAME_K:
				if (header.getItem() == null || !header.getItem().hasSubItem() || header.getItem().getSubItem() == null)
					break;
				cell.setValue(header.getItem().getSubItem().getNamek());
				break;
			case HDR_UKM_NAME:
				// Detail-item names add hasDetailItem and a non-null detail item to the sub-item
				// checks, so all five conditions must hold before the write.
				if (header.getItem() == null || !header.getItem().hasSubItem() || header.getItem().getSubItem() == null
					|| !header.getItem().getSubItem().hasDetailItem() || header.getItem().getSubItem().getDetailItem() == null)
					break;
				cell.setValue(header.getItem().getSubItem().getDetailItem().getName());
				break;
			case HDR_UKM_NAME_S:
				if (header.getItem() == null || !header.getItem().hasSubItem() || header.getItem().getSubItem() == null
					|| !header.getItem().getSubItem().hasDetailItem() || header.getItem().getSubItem().getDetailItem() == null)
					break;
				cell.setValue(header.getItem().getSubItem().getDetailItem().getNames());
				break;
			case HDR_UKM_NAME_K:
				if (header.getItem() == null || !header.getItem().hasSubItem() || header.getItem().getSubItem() == null
					|| !header.getItem().getSubItem().hasDetailItem() || header.getItem().getSubItem().getDetailItem() == null)
					break;
				cell.setValue(header.getItem().getSubItem().getDetailItem().getNamek());
				break;
			case HDR_SEI_NAME:
				if (header.getBillType() == null)
					break;
				cell.setValue(header.getBillType().getName());
				break;
			case HDR_SEI_NAME_K:
				if (header.getBillType() == null)
					break;
				cell.setValue(header.getBillType().getNamek());
				break;
			case HDR_CUR_NAME:
				if (header.getCurrency() == null)
					break;
				cell.setValue(header.getCurrency().getName());
				break;
			case HDR_CUR_NAME_S:
				if (header.getCurrency() == null)
					break;
				cell.setValue(header.getCurrency().getNames());
				break;
			case HDR_CUR_NAME_K:
				if (header.getCurrency() == null)
					break;
				cell.setValue(header.getCurrency().getNamek());
				break;
			case HDR_CBK_NAME:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getName());
				break;
			case HDR_CBK_CUR_CODE:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getCurrencyCode());
				break;
			case HDR_CBK_CUR_NAME:
				// Bank account currency names also need the account's own currency object, checked
				// after the account itself.
				if (header.getBankAccount() == null || header.getBankAccount().getCurrency() == null)
					break;
				cell.setValue(header.getBankAccount().getCurrency().getName());
				break;
			case HDR_CBK_CUR_NAME_S:
				if (header.getBankAccount() == null || header.getBankAccount().getCurrency() == null)
					break;
				cell.setValue(header.getBankAccount().getCurrency().getNames());
				break;
			case HDR_CBK_CUR_NAME_K:
				if (header.getBankAccount() == null || header.getBankAccount().getCurrency() == null)
					break;
				cell.setValue(header.getBankAccount().getCurrency().getNamek());
				break;
			case HDR_CBK_BNK_CODE:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBankCode());
				break;
			case HDR_CBK_BNK_NAME_S:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBankName());
				break;
			case HDR_CBK_BNK_KANA:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBankKana());
				break;
			case HDR_CBK_BNK_NAME_K:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBankNamek());
				break;
			case HDR_CBK_STN_CODE:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBranchCode());
				break;
			case HDR_CBK_BNK_STN_NAME_S:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBranchName());
				break;
			case HDR_CBK_BNK_STN_KANA:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBranchKana());
				break;
			case HDR_CBK_BNK_STN_NAME_K:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBranchNamek());
				break;
			case HDR_CBK_IRAI_EMP_CODE:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getClientCode());
				break;
			case HDR_CBK_IRAI_NAME:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getClientName());
				break;
			case HDR_CBK_IRAI_NAME_J:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getClientNameJ());
				break;
			case HDR_CBK_IRAI_NAME_E:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getClientNameE());
				break;
			case HDR_CBK_YKN_NO:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getAccountNo());
				break;
			case HDR_CBK_IBAN_NO:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getIBan());
				break;
			case HDR_CBK_BANK_IDF:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBankIndentify());
				break;
			case HDR_CBK_ACCOUNT_IDF:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBankAccountIndentify());
				break;
			case HDR_CBK_DEP_CODE:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getDepartmentCode());
				break;
			case HDR_CBK_DEP_NAME:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getDepartmentName());
				break;
			case HDR_CBK_DEP_NAME_S:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getDepartmentNames());
				break;
			case HDR_CBK_DEP_NAME_K:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getDepartmentNamek());
				break;
			case HDR_CBK_KMK_CODE:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getItemCode());
				break;
			case HDR_CBK_KMK_NAME:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getItemName());
				break;
			case HDR_CBK_KMK_NAME_S:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getItemNames());
				break;
			case HDR_CBK_KMK_NAME_K:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getItemNamek());
				break;
			case HDR_CBK_HKM_CODE:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getSubItemCode());
				break;
			case HDR_CBK_HKM_NAME:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getSubItemName());
				break;
			case HDR_CBK_HKM_NAME_S:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getSubItemNames());
				break;
			case HDR_CBK_HKM_NAME_K:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getSubItemNamek());
				break;
			case HDR_CBK_UKM_CODE:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getDetailItemCode());
				break;
			case HDR_CBK_UKM_NAME:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getDetailItemName());
				break;
			case HDR_CBK_UKM_NAME_S:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getDetailItemNames());
				break;
			case HDR_CBK_UKM_NAME_K:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getDetailItemNamek());
				break;
			case HDR_KAI_ZIP:
				cell.setValue(company.getZip());
				break;
			case HDR_KAI_JYU_KANA:
				cell.setValue(company.getAddressKana());
				break;
			case HDR_KAI_JYU_1:
				cell.setValue(company.getAddress1());
				break;
			case HDR_KAI_JYU_2:
				cell.setValue(company.getAddress2());
				break;
			case HDR_KAI_TEL:
				cell.setValue(company.getPhoneNo());
				break;
			case HDR_KAI_FAX:
				cell.setValue(company.getFaxNo());
				break;
			case HDR_CBK_YKN_KBN:
				// The deposit kind's name passes through getWord before being written, unlike the
				// other bank account fields. A missing account or deposit kind leaves the cell
				// unchanged.
				if (header.getBankAccount() != null && header.getBankAccount().getDepositKind() != null) {
					cell.setValue(getWord(header.getBankAccount().getDepositKind().getName()));
				}
				break;
			case HDR_SYO_EMP_NAME:
				// Issuer and requester names come straight from the header's stored name fields,
				// with no lookup of a related object.
				cell.setValue(header.getSWK_SYO_EMP_NAME());
				break;
			case HDR_SYO_EMP_NAME_S:
				cell.setValue(header.getSWK_SYO_EMP_NAME_S());
				break;
			case HDR_IRAI_EMP_NAME:
				cell.setValue(header.getSWK_IRAI_EMP_NAME());
				break;
			case HDR_IRAI_EMP_NAME_S:
				cell.setValue(header.getSWK_IRAI_EMP_NAME_S());
				break;
			case HDR_IRAI_DEP_NAME:
				cell.setValue(header.getSWK_IRAI_DEP_NAME());
				break;
			case HDR_IRAI_DEP_NAME_S:
				cell.setValue(header.getSWK_IRAI_DEP_NAME_S());
				break;
			case HDR_CBK_COMBINE:

				if (header.getBankAccount() == null)
					break;

				// The combined text starts from getBankAndBranchName and appends the deposit kind
				// word and the account number, each after one space. Example: bank-and-branch X,
				// kind word Y and account 1234567 give "X Y 1234567"; without a deposit kind the
				// result is "X 1234567".
				String value = header.getBankAccount().getBankAndBranchName();

				if (header.getBankAccount().getDepositKind() != null) {
					value += " " + getWord(header.getBankAccount().getDepositKind().getName());
				}

				value += " " + header.getBankAccount().getAccountNo();

				cell.setValue(value);

				break;
			case HDR_CBK_BNK_NAME_E:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBankNameE());
				break;
			case HDR_CBK_BNK_STN_NAME_E:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBranchNameE());
				break;
			case HDR_CBK_BNK_ADR_1_E:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBnkAdr1E());
				break;
			case HDR_CBK_BNK_ADR_2_E:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getBnkAdr2E());
				break;
			case HDR_CBK_SWIFT_CODE:
				if (header.getBankAccount() == null)
					break;
				cell.setValue(header.getBankAccount().getSwift());
				break;
			case HDR_KAI_NAME_ENG:
				// English company fields read the company passed to getExcel directly, like the
				// other company columns.
				cell.setValue(company.getKAI_NAME_ENG());
				break;
			case HDR_KAI_JYU_1_ENG:
				cell.setValue(company.getJYU_1_ENG());
				break;
			case HDR_KAI_JYU_2_ENG:
				cell.setValue(company.getJYU_2_ENG());
				break;
			case HDR_CBK_COMBINE_STN:
				if (header.getBankAccount() == null)
					break;
				// Same starting text as the combined bank value, without the deposit kind and
				// account number.
				cell.setValue(header.getBankAccount().getBankAndBranchName());
				break;
			default:
				break;
		}
	}

	/**
	 * 得意先コードを取得
	 * 
	 * @param header ヘッダ情報
	 * @return 得意先コード
	 */
	protected String getHeaderCustomer(SWK_HDR header) {
		// Returning an empty string rather than skipping makes the code cell blank when no
		// customer is attached.
		if (header.getCustomer() == null) {
			return "";
		} else {
			return header.getCustomer().getCode();
		}
	}

	/**
	 * 通貨コードを取得
	 * 
	 * @param header ヘッダ情報
	 * @return 通貨コード
	 */
	protected String getHeaderCurrency(SWK_HDR header) {
		// Same empty-string rule as for the customer code, applied to the currency code.
		if (header.getCurrency() == null) {
			return "";
		} else {
			return header.getCurrency().getCode();
		}
	}

	/**
	 * 銀行口座コードを取得
	 * 
	 * @param header ヘッダ情報
	 * @return 銀行口座コード
	 */
	protected String getHeaderBankAccount(SWK_HDR header) {
		// Same empty-string rule, applied to the bank account code.
		if (header.getBankAccount() == null) {
			return "";
		} else {
			return header.getBankAccount().getCode();
		}
	}

	/**
	 * 明細項目を書き込む
	 * 
	 * @param sheetName シート名
	 * @throws TException
	 */
	protected void writeDetail(String sheetName) throws TException {

		// 明細項目がなければ終了
		if (detailValueIndexs.size() == 0) {
			// With no detail columns laid out, no page is cloned however many details exist.
			// Otherwise, at each nonzero index that is a multiple of detailCount, the loop clones
			// the sheet named sheetName and moves the clone right after the previous page via
			// setSheetOrder. It then rewrites the header and blanks the copied detail rows.
			// Example: detailCount 10 and 23 details give clones at indexes 10 and 20, three pages
			// in order. A detailCount of 0 makes the modulo throw ArithmeticException at index 1.
			return;
		}

		// 明細を1行ずつ書き込みする
		for (int i = 0; i < details.size(); i++) {

			// 現在インデックスが新しいページの先頭行だった場合に請求書の複製
			if (i != 0 && i % detailCount == 0) {

				// 直前のシート名を保持
				String oldSheetName = sheet.sheet.getSheetName();
				// テンプレートのシートを複製
				sheet = cloneSheet(workBook.getSheetIndex(sheetName));
				// 直前のシートの後ろに並べる
				workBook.setSheetOrder(sheet.sheet.getSheetName(), workBook.getSheetIndex(oldSheetName) + 1);

				// ヘッダ、明細項目の設定は設定済みなので、ヘッダ項目を書き込むのみ
				writeHeader();

				// 明細項目をクリア
				clearDetails();
			}
			// 明細項目を書き込む
			writeDetailRow(i);
		}

	}

	/**
	 * 明細項目を書き込む
	 * 
	 * @throws TException
	 */
	protected void writeDetail() throws TException {

		// 明細項目がなければ終了
		if (detailValueIndexs.size() == 0) {
			// Paging works as in the per-sheet version, but each new page is cloned from sheet 0,
			// which already holds the first page, and the clone's position is left to cloneSheet.
			// The sheet field moves to each clone, so later rows and writeSum's last-page totals
			// land on the newest page.
			return;
		}

		// 明細を1行ずつ書き込みする
		for (int i = 0; i < details.size(); i++) {

			// 現在インデックスが新しいページの先頭行だった場合に請求書の複製
			if (i != 0 && i % detailCount == 0) {
				// sheetを変更
				sheet = cloneSheet(0);

				// ヘッダ、明細項目の設定は設定済みなので、ヘッダ項目を書き込むのみ
				writeHeader();

				// 明細項目をクリア
				clearDetails();
			}
			// 明細項目を書き込む
			writeDetailRow(i);
		}

	}

	/**
	 * 明細項目をクリア
	 * 
	 * @throws TException
	 */
	protected void clearDetails() throws TException {
		// A new page is copied from a sheet that already shows first-page details, so each
		// laid-out detail cell in the detailCount rows below each column's start row is set to an
		// empty string. Without this step, a short final page would show leftover rows. Example:
		// 23 details at 10 per page leave rows 4 to 10 of the third page blank. Since k stays
		// below detailCount, k % detailCount equals k.
		for (int k = 0; k < detailCount; k++) {
			for (int j = 0; j < detailValueIndexs.size(); j++) {
				// 明細行
				int rowIndex = detailRowIndexs.get(j) + (k % detailCount);
				// 明細列
				int colIndex = detailColumnIndexs.get(j);

				// 明細項目
				TExcelCell cell = sheet.getExcelCell(rowIndex, colIndex);
				cell.setValue("");
			}
		}
	}

	/**
	 * 明細項目を書き込む（１明細分）
	 * 
	 * @param row 明細行（カウント値）
	 * @throws TException
	 */
	protected void writeDetailRow(int row) throws TException {

		// The index both selects the detail and, taken modulo detailCount, gives its row offset
		// from each column's start row on the current page. Example: detailCount 10, start row 20
		// and index 12 give row 22 on the second page.
		SWK_DTL detail = details.get(row);

		// Every laid-out detail column is written for each detail, so each column repeats down the
		// page from its own start row.
		for (int j = 0; j < detailValueIndexs.size(); j++) {
			// 明細行

			int rowIndex = detailRowIndexs.get(j) + (row % detailCount);

			// 明細列
			int colIndex = detailColumnIndexs.get(j);

			// 明細項目
			TExcelCell cell = sheet.getExcelCell(rowIndex, colIndex);

			// 種別ごとにValueを設定
			setDetailValue(cell, detail, detailValueIndexs.get(j));
		}
	}

	/**
	 * 種別ごとにValueを設定
	 * 
	 * @param cell 設定先
	 * @param detail 明細情報
	 * @param type 種別
	 */
	protected void setDetailValue(TExcelCell cell, SWK_DTL detail, ColumnType type) {

		// The company, department, item, sub-item, detail-item, customer, employee, management and
		// tax name and short-name columns fall back to names stored on the detail when the related
		// object is null. Their kana variants, the currency names and the company address columns
		// have no stored fallback and leave the cell unchanged when the object is missing.
		switch (type) {
			case DTL_SWK_GYO_NO:
				// This is the number initDetails assigned, counting only the kept non-automatic
				// details.
				cell.setValue(detail.getSWK_GYO_NO());
				break;
			case DTL_SWK_NENDO:
				cell.setValue(detail.getSWK_NENDO());
				break;
			case DTL_SWK_TUKIDO:
				cell.setValue(detail.getSWK_TUKIDO());
				break;
			case DTL_SWK_SEI_NO:
				cell.setValue(detail.getSWK_SEI_NO());
				break;
			case DTL_SWK_DC_KBN:
				cell.setValue(detail.getSWK_DC_KBN());
				break;
			case DTL_SWK_KMK_CODE:
				cell.setValue(detail.getSWK_KMK_CODE());
				break;
			case DTL_SWK_HKM_CODE:
				cell.setValue(detail.getSWK_HKM_CODE());
				break;
			case DTL_SWK_UKM_CODE:
				cell.setValue(detail.getSWK_UKM_CODE());
				break;
			case DTL_SWK_DEP_CODE:
				cell.setValue(detail.getSWK_DEP_CODE());
				break;
			case DTL_SWK_ZEI_KBN:
				cell.setValue(detail.getSWK_ZEI_KBN());
				break;
			case DTL_SWK_KIN:
				cell.setValue(detail.getSWK_KIN());
				break;
			case DTL_SWK_ZEI_KIN:
				cell.setValue(detail.getSWK_ZEI_KIN());
				break;
			case DTL_SWK_ZEI_CODE:
				cell.setValue(detail.getSWK_ZEI_CODE());
				break;
			case DTL_SWK_ZEI_RATE:
				cell.setValue(detail.getSWK_ZEI_RATE());
				break;
			case DTL_SWK_GYO_TEK_CODE:
				cell.setValue(detail.getSWK_GYO_TEK_CODE());
				break;
			case DTL_SWK_GYO_TEK:
				cell.setValue(detail.getSWK_GYO_TEK());
				break;
			case DTL_SWK_TRI_CODE:
				cell.setValue(detail.getSWK_TRI_CODE());
				break;
			case DTL_SWK_EMP_CODE:
				cell.setValue(detail.getSWK_EMP_CODE());
				break;
			case DTL_SWK_KNR_CODE_1:
				cell.setValue(detail.getSWK_KNR_CODE_1());
				break;
			case DTL_SWK_KNR_CODE_2:
				cell.setValue(detail.getSWK_KNR_CODE_2());
				break;
			case DTL_SWK_KNR_CODE_3:
				cell.setValue(detail.getSWK_KNR_CODE_3());
				break;
			case DTL_SWK_KNR_CODE_4:
				cell.setValue(detail.getSWK_KNR_CODE_4());
				break;
			case DTL_SWK_KNR_CODE_5:
				cell.setValue(detail.getSWK_KNR_CODE_5());
				break;
			case DTL_SWK_KNR_CODE_6:
				cell.setValue(detail.getSWK_KNR_CODE_6());
				break;
			case DTL_SWK_HM_1:
				cell.setValue(detail.getSWK_HM_1());
				break;
			case DTL_SWK_HM_2:
				cell.setValue(detail.getSWK_HM_2());
				break;
			case DTL_SWK_HM_3:
				cell.setValue(detail.getSWK_HM_3());
				break;
			case DTL_SWK_AUTO_KBN:
				cell.setValue(detail.getSWK_AUTO_KBN());
				break;
			case DTL_SWK_DATA_KBN:
				cell.setValue(detail.getSWK_DATA_KBN());
				break;
			case DTL_SWK_UPD_KBN:
				cell.setValue(detail.getSWK_UPD_KBN());
				break;
			case DTL_SWK_KSN_KBN:
				cell.setValue(detail.getSWK_KSN_KBN());
				break;
			case DTL_SWK_AT_KMK_CODE:
				cell.setValue(detail.getSWK_AT_KMK_CODE());
				break;
			case DTL_SWK_AT_HKM_CODE:
				cell.setValue(detail.getSWK_AT_HKM_CODE());
				break;
			case DTL_SWK_AT_UKM_CODE:
				cell.setValue(detail.getSWK_AT_UKM_CODE());
				break;
			case DTL_SWK_AT_DEP_CODE:
				cell.setValue(detail.getSWK_AT_DEP_CODE());
				break;
			case DTL_SWK_K_KAI_CODE:
				cell.setValue(detail.getSWK_K_KAI_CODE());
				break;
			case DTL_SWK_CUR_CODE:
				cell.setValue(detail.getSWK_CUR_CODE());
				break;
			case DTL_SWK_CUR_RATE:
				cell.setValue(detail.getSWK_CUR_RATE());
				break;
			case DTL_SWK_IN_KIN:
				cell.setValue(detail.getSWK_IN_KIN());
				break;
			case DTL_SWK_TUKE_KBN:
				cell.setValue(detail.getSWK_TUKE_KBN());
				break;
			case DTL_SWK_IN_ZEI_KIN:
				cell.setValue(detail.getSWK_IN_ZEI_KIN());
				break;
			case DTL_SWK_KESI_KBN:
				cell.setValue(detail.getSWK_KESI_KBN());
				break;
			case DTL_SWK_KESI_DATE:
				cell.setValue(detail.getSWK_KESI_DATE());
				break;
			case DTL_SWK_KESI_DEN_NO:
				cell.setValue(detail.getSWK_KESI_DEN_NO());
				break;
			case DTL_SWK_SOUSAI_DATE:
				cell.setValue(detail.getSWK_SOUSAI_DATE());
				break;
			case DTL_SWK_SOUSAI_DEN_NO:
				cell.setValue(detail.getSWK_SOUSAI_DEN_NO());
				break;
			case DTL_HAS_DATE:
				cell.setValue(detail.getHAS_DATE());
				break;
			case DTL_DEN_SYU_CODE:
				cell.setValue(detail.getDEN_SYU_CODE());
				break;
			case DTL_SWK_BOOK_NO:
				cell.setValue(detail.getSWK_BOOK_NO());
				break;
			case DTL_SWK_ADJ_KBN:
				cell.setValue(detail.getSWK_ADJ_KBN());
				break;
			case DTL_KAI_NAME:
				// The detail's own company object is preferred; without it, the company name saved
				// on the detail row is printed.
				if (detail.getAppropriateCompany() == null) {
					cell.setValue(detail.getSWK_K_KAI_NAME());
				} else {
					cell.setValue(detail.getAppropriateCompany().getName());
				}
				break;
			case DTL_KAI_NAME_S:
				if (detail.getAppropriateCompany() == null) {
					cell.setValue(detail.getSWK_K_KAI_NAME_S());
				} else {
					cell.setValue(detail.getAppropriateCompany().getNames());
				}
				break;
			case DTL_DEP_NAME:
				if (detail.getDepartment() == null) {
					cell.setValue(detail.getSWK_DEP_NAME());
				} else {
					cell.setValue(detail.getDepartment().getName());
				}
				break;
			case DTL_DEP_NAME_S:
				if (detail.getDepartment() == null) {
					cell.setValue(detail.getSWK_DEP_NAME_S());
				} else {
					cell.setValue(detail.getDepartment().getNames());
				}
				break;
			case DTL_DEP_NAME_K:
				if (detail.getDepartment() == null)
					break;
				cell.setValue(detail.getDepartment().getNamek());
				break;
			case DTL_KMK_NAME:
				if (detail.getItem() == null) {
					cell.setValue(detail.getSWK_KMK_NAME());
				} else {
					cell.setValue(detail.getItem().getName());
				}
				break;
			case DTL_KMK_NAME_S:
				if (detail.getItem() == null) {
					cell.setValue(detail.getSWK_KMK_NAME_S());
				} else {
					cell.setValue(detail.getItem().getNames());
				}
				break;
			case DTL_KMK_NAME_K:
				if (detail.getItem() == null)
					break;
				cell.setValue(detail.getItem().getNamek());
				break;
			case DTL_HKM_NAME:
				// If any link in the item and sub-item chain fails, the sub-item name saved on the
				// detail is written instead.
				if (detail.getItem() != null && detail.getItem().hasSubItem() && detail.getItem().getSubItem() != null) {
					cell.setValue(detail.getItem().getSubItem().getName());
				} else {
					cell.setValue(detail.getSWK_HKM_NAME());
				}
				break;
			case DTL_HKM_NAME_S:
				if (detail.getItem() != null && detail.getItem().hasSubItem() && detail.getItem().getSubItem() != null) {
					cell.setValue(detail.getItem().getSubItem().getNames());
				} else {
					cell.setValue(detail.getSWK_HKM_NAME_S());
				}
				break;
			case DTL_HKM_NAME_K:
				if (detail.getItem() != null && detail.getItem().hasSubItem() && detail.getItem().getSubItem() != null) {
					// No saved kana name exists for the sub-item, so a broken chain leaves the
					// template content in place.
					cell.setValue(detail.getItem().getSubItem().getNamek());
				}
				break;
			case DTL_UKM_NAME:
				if (detail.getItem() != null && detail.getItem().hasSubItem() && detail.getItem().getSubItem() != null
					&& detail.getItem().getSubItem().hasDetailItem() && detail.getItem().getSubItem().getDetailItem() != null) {
					cell.setValue(detail.getItem().getSubItem().getDetailItem().getName());
				} else {
					cell.setValue(detail.getSWK_UKM_NAME());
				}
				break;
			case DTL_UKM_NAME_S:
				if (detail.getItem() != null && detail.getItem().hasSubItem() && detail.getItem().getSubItem() != null
					&& detail.getItem().getSubItem().hasDetailItem() && detail.getItem().getSubItem().getDetailItem() != null) {
					cell.setValue(detail.getItem().getSubItem().getDetailItem().getNames());
				} else {
					cell.setValue(detail.getSWK_UKM_NAME_S());
				}
				break;
			case DTL_UKM_NAME_K:
				if (detail.getItem() != null && detail.getItem().hasSubItem() && detail.getItem().getSubItem() != null
					&& detail.getItem().getSubItem().hasDetailItem() && detail.getItem().getSubItem().getDetailItem() != null) {
					cell.setValue(detail.getItem().getSubItem().getDetailItem().getNamek());
				}
				break;
			case DTL_TRI_NAME:
				if (detail.getCustomer() == null) {
					cell.setValue(detail.getSWK_TRI_NAME());
				} else {
					cell.setValue(detail.getCustomer().getName());
				}
				break;
			case DTL_TRI_NAME_S:
				if (detail.getCustomer() == null) {
					cell.setValue(detail.getSWK_TRI_NAME_S());
				} else {
					cell.setValue(detail.getCustomer().getNames());
				}
				break;
			case DTL_TRI_NAME_K:
				if (detail.getCustomer() == null)
					break;
				cell.setValue(detail.getCustomer().getNamek());
				break;
			case DTL_EMP_NAME:
				if (detail.getEmployee() == null) {
					cell.setValue(detail.getSWK_EMP_NAME());
				} else {
					cell.setValue(detail.getEmployee().getName());
				}
				break;
			case DTL_EMP_NAME_S:
				if (detail.getEmployee() == null) {
					cell.setValue(detail.getSWK_EMP_NAME_S());
				} else {
					cell.setValue(detail.getEmployee().getNames());
				}
				break;
			case DTL_EMP_NAME_K:
				if (detail.getEmployee() == null)
					break;
				cell.setValue(detail.getEmployee().getNamek());
				break;
			case DTL_KNR_NAME_1:
				if (detail.getManagement1() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_1());
				} else {
					cell.setValue(detail.getManagement1().getName());
				}
				break;
			case DTL_KNR_NAME_S_1:
				if (detail.getManagement1() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_S_1());
				} else {
					cell.setValue(detail.getManagement1().getNames());
				}
				break;
			case DTL_KNR_NAME_K_1:
				if (detail.getManagement1() == null)
					break;
				cell.setValue(detail.getManagement1().getNamek());
				break;
			case DTL_KNR_NAME_2:
				if (detail.getManagement2() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_2());
				} else {
					cell.setValue(detail.getManagement2().getName());
				}
				break;
			case DTL_KNR_NAME_S_2:
				if (detail.getManagement2() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_S_2());
				} else {
					cell.setValue(detail.getManagement2().getNames());
				}
				break;
			case DTL_KNR_NAME_K_2:
				if (detail.getManagement2() == null)
					break;
				cell.setValue(detail.getManagement2().getNamek());
				break;
			case DTL_KNR_NAME_3:
				if (detail.getManagement3() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_3());
				} else {
					cell.setValue(detail.getManagement3().getName());
				}
				break;
			case DTL_KNR_NAME_S_3:
				if (detail.getManagement3() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_S_3());
				} else {
					cell.setValue(detail.getManagement3().getNames());
				}
				break;
			case DTL_KNR_NAME_K_3:
				if (detail.getManagement3() == null)
					break;
				cell.setValue(detail.getManagement3().getNamek());
				break;
			case DTL_KNR_NAME_4:
				if (detail.getManagement4() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_4());
				} else {
					cell.setValue(detail.getManagement4().getName());
				}
				break;
			case DTL_KNR_NAME_S_4:
				if (detail.getManagement4() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_S_4());
				} else {
					cell.setValue(detail.getManagement4().getNames());
				}
				break;
			case DTL_KNR_NAME_K_4:
				if (detail.getManagement4() == null)
					break;
				cell.setValue(detail.getManagement4().getNamek());
				break;
			case DTL_KNR_NAME_5:
				if (detail.getManagement5() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_5());
				} else {
					cell.setValue(detail.getManagement5().getName());
				}
				break;
			case DTL_KNR_NAME_S_5:
				if (detail.getManagement5() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_S_5());
				} else {
					cell.setValue(detail.getManagement5().getNames());
				}
				break;
			case DTL_KNR_NAME_K_5:
				if (detail.getManagement5() == null)
					break;
				cell.setValue(detail.getManagement5().getNamek());
				break;
			case DTL_KNR_NAME_6:
				if (detail.getManagement6() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_6());
				} else {
					cell.setValue(detail.getManagement6().getName());
				}
				break;
			case DTL_KNR_NAME_S_6:
				if (detail.getManagement6() == null) {
					cell.setValue(detail.getSWK_KNR_NAME_S_6());
				} else {
					cell.setValue(detail.getManagement6().getNames());
				}
				break;
			case DTL_KNR_NAME_K_6:
				if (detail.getManagement6() == null)
					break;
				cell.setValue(detail.getManagement6().getNamek());
				break;
			case DTL_ZEI_NAME:
				if (detail.getTax() == null) {
					cell.setValue(detail.getSWK_ZEI_NAME());
				} else {
					cell.setValue(detail.getTax().getName());
				}
				break;
			case DTL_ZEI_NAME_S:
				if (detail.getTax() == null) {
					cell.setValue(detail.getSWK_ZEI_NAME_S());
				} else {
					cell.setValue(detail.getTax().getNames());
				}
				break;
			case DTL_ZEI_NAME_K:
				if (detail.getTax() == null)
					break;
				cell.setValue(detail.getTax().getNamek());
				break;
			case DTL_CUR_NAME:
				if (detail.getCurrency() == null)
					break;
				cell.setValue(detail.getCurrency().getName());
				break;
			case DTL_CUR_NAME_S:
				if (detail.getCurrency() == null)
					break;
				cell.setValue(detail.getCurrency().getNames());
				break;
			case DTL_CUR_NAME_K:
				if (detail.getCurrency() == null)
					break;
				cell.setValue(detail.getCurrency().getNamek());
				break;
			case DTL_KAI_ZIP:
				// Per-detail company addresses use the detail's own company and never fall back to
				// the company passed to getExcel; without the detail's company, nothing is
				// written.
				if (detail.getAppropriateCompany() == null)
					break;
				cell.setValue(detail.getAppropriateCompany().getZip());
				break;
			case DTL_KAI_JYU_KANA:
				if (detail.getAppropriateCompany() == null)
					break;
				cell.setValue(detail.getAppropriateCompany().getAddressKana());
				break;
			case DTL_KAI_JYU_1:
				if (detail.getAppropriateCompany() == null)
					break;
				cell.setValue(detail.getAppropriateCompany().getAddress1());
				break;
			case DTL_KAI_JYU_2:
				if (detail.getAppropriateCompany() == null)
					break;
				cell.setValue(detail.getAppropriateCompany().getAddress2());
				break;
			case DTL_KAI_TEL:
				if (detail.getAppropriateCompany() == null)
					break;
				cell.setValue(detail.getAppropriateCompany().getPhoneNo());
				break;
			case DTL_KAI_FAX:
				if (detail.getAppropriateCompany() == null)
					break;
				cell.setValue(detail.getAppropriateCompany().getFaxNo());
				break;
			default:
				break;
		}
	}

	/**
	 * 合計項目を書き込む
	 * 
	 * @throws TException
	 */
	protected void writeSum() throws TException {

		// The totals cover every kept detail of the slip across all pages, not only the current
		// page. Example: two details with amounts 1000 and 2000 and tax 100 and 200 give amount
		// 3000, tax 300 and total 3300.
		Map<ColumnType, BigDecimal> sumValueIndexs = new HashMap<ColumnType, BigDecimal>();

		// 合計を計算
		BigDecimal amount = BigDecimal.ZERO;
		// Foreign-currency figures are summed separately and never mixed with the key-currency
		// amounts.
		BigDecimal foreignAmount = BigDecimal.ZERO;
		BigDecimal taxAmount = BigDecimal.ZERO;
		BigDecimal taxForeignAmount = BigDecimal.ZERO;

		// Amount and foreign amount are added directly, so each detail needs non-null SWK_KIN and
		// SWK_IN_KIN, or BigDecimal.add throws NullPointerException. The tax amounts are passed
		// through DecimalUtil.avoidNull first.
		for (int i = 0; i < details.size(); i++) {
			// 金額
			amount = amount.add(details.get(i).getSWK_KIN());

			// 外貨金額
			foreignAmount = foreignAmount.add(details.get(i).getSWK_IN_KIN());

			// 消費税
			taxAmount = taxAmount.add(DecimalUtil.avoidNull(details.get(i).getSWK_ZEI_KIN()));

			// 外貨消費税
			taxForeignAmount = taxForeignAmount.add(DecimalUtil.avoidNull(details.get(i).getSWK_IN_ZEI_KIN()));
		}

		// 金額
		sumValueIndexs.put(ColumnType.SUM_SWK_KIN, amount);

		// 外貨金額
		sumValueIndexs.put(ColumnType.SUM_SWK_IN_KIN, foreignAmount);

		// 消費税
		sumValueIndexs.put(ColumnType.SUM_SWK_ZEI_KIN, taxAmount);

		// 外貨消費税
		sumValueIndexs.put(ColumnType.SUM_SWK_IN_ZEI_KIN, taxForeignAmount);

		// 合計
		sumValueIndexs.put(ColumnType.SUM_SWK_KIN_TOTAL, amount.add(taxAmount));

		// 外貨合計
		sumValueIndexs.put(ColumnType.SUM_SWK_IN_KIN_TOTAL, foreignAmount.add(taxForeignAmount));

		//
		// 最終ページ対応
		//

		// 金額
		sumValueIndexs.put(ColumnType.SUM_LAST_SWK_KIN, amount);

		// 外貨金額
		sumValueIndexs.put(ColumnType.SUM_LAST_SWK_IN_KIN, foreignAmount);

		// 消費税
		sumValueIndexs.put(ColumnType.SUM_LAST_SWK_ZEI_KIN, taxAmount);

		// 外貨消費税
		sumValueIndexs.put(ColumnType.SUM_LAST_SWK_IN_ZEI_KIN, taxForeignAmount);

		// 合計
		sumValueIndexs.put(ColumnType.SUM_LAST_SWK_KIN_TOTAL, amount.add(taxAmount));

		// 外貨合計
		sumValueIndexs.put(ColumnType.SUM_LAST_SWK_IN_KIN_TOTAL, foreignAmount.add(taxForeignAmount));

		// The header maps hold every non-detail layout. This pass picks out the sum types by
		// looking each type up in the totals map: other header types get null and are skipped.
		for (int i = 0; i < headerValueIndexs.size(); i++) {
			// 合計項目の場合のみ設定
			if (sumValueIndexs.get(headerValueIndexs.get(i)) != null) {
				// The switch only separates the two families of totals, and both use the layout's
				// single row and column pair on whichever sheet they write.
				switch (headerValueIndexs.get(i)) {
					// Running totals go to the same cell on each sheet from index 0 to
					// getSheetCount minus one, so every page, and any other sheet in the workbook,
					// shows the full totals.
					case SUM_SWK_KIN:
					case SUM_SWK_IN_KIN:
					case SUM_SWK_ZEI_KIN:
					case SUM_SWK_IN_ZEI_KIN:
					case SUM_SWK_KIN_TOTAL:
					case SUM_SWK_IN_KIN_TOTAL:
						// すべてのシートに記入
						for (int j = 0; j < getSheetCount(); j++) {
							// シートを取得
							TExcelSheet sheet2 = getSheet(j);
							// cellを取得
							TExcelCell cell = sheet2.getExcelCell(headerRowIndexs.get(i), headerColumnIndexs.get(i));
							// value設定
							cell.setValue(sumValueIndexs.get(headerValueIndexs.get(i)));
						}
						break;
					// Last-page totals go only to the sheet field, which after writeDetail is the
					// most recently cloned page, or the first page when no clone was made. Earlier
					// pages keep the template content in these cells.
					case SUM_LAST_SWK_KIN:
					case SUM_LAST_SWK_IN_KIN:
					case SUM_LAST_SWK_ZEI_KIN:
					case SUM_LAST_SWK_IN_ZEI_KIN:
					case SUM_LAST_SWK_KIN_TOTAL:
					case SUM_LAST_SWK_IN_KIN_TOTAL:
						// 現在の（最後の）シートにのみ記入
						// ヘッダ項目
						TExcelCell cell = sheet.getExcelCell(headerRowIndexs.get(i), headerColumnIndexs.get(i));
						cell.setValue(sumValueIndexs.get(headerValueIndexs.get(i)));
					default:
						break;
				}
			}
		}
	}
}
