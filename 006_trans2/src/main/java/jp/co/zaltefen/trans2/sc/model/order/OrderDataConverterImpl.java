/*
 * Reads one order workbook, checks its header and detail rows, resolves master data, and builds a
 * ShipCostOrder holding header and detail records. toOrderData starts a fresh error collector and
 * timestamp, opens the workbook and picks a sheet. It then runs isExcelDataRight (header checks,
 * then detail checks) and only after that runs convert. The instance fields carry state between
 * these steps: checkImportDetail sets rowCount and chkDuplicateMap, and convert reads rowCount, so
 * convert must run after the checks. Problems are added to errorContents through addError, and
 * that same object is thrown as the exception.
 */
package jp.co.zaltefen.trans2.sc.model.order;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.gl.model.othersystem.TErroneousOtherSystemDataException;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.OrderStatus;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * Order データコンバータ
 */
public class OrderDataConverterImpl extends TModel implements OrderDataConverter {
	/**
	 * Excel 明細部項目
	 */
	public static enum OrderDetail {
		/** A:Ref No */
		refNo(20, true, true),

		/** B:注文書番号 */
		orderNo(20, true, true, CheckType.MANDATORY),

		/** C:枝番 */
		seqNo(999, true, false, CheckType.MANDATORY, CheckType.DECIMAL),

		/** D:船用品グループCODE */
		code(10, true, true, CheckType.MANDATORY),

		/** E:船用品サブグループCODE */
		subCode(10, false, false),

		/** F:船用品CODE */
		codeNo(10, true, true, CheckType.MANDATORY),

		/** G:船用品名 */
		item(0, false, false),

		/** H:船用品サブグループ名 */
		subItem(0, false, false),

		/** I:注文内容 */
		orderDetail(255, true, true),

		/** J:部門コード */
		depCode(10, true, false, CheckType.MANDATORY),

		/** K:部門名 */
		depName(0, false, false),

		/** L:発注日 */
		orderDate(0, false, false, CheckType.DATE),

		/** M:発注先 */
		orderCompany(100, true, true),

		/** N:見積通貨コード */
		estimateCurCode(3, false, false, CheckType.MANDATORY),

		/** O:見積 */
		estimateLocal(13, false, false, CheckType.DECIMAL),

		/** P:見積円 */
		estimateJPY(0, false, false),

		/** Q:見積米ドル */
		estimateUSD(0, false, false),

		/** R:供給日 */
		supplyDate(0, false, false, CheckType.DATE),

		/** S:供給港 */
		supplyPort(40, true, true),

		/** T:実績通貨コード */
		actualCurCode(3, false, false, CheckType.MANDATORY),

		/** U:実績 */
		actualLocal(0, false, false, CheckType.DECIMAL),

		/** V:実績円 */
		actualJPY(0, false, false),

		/** W:実績米ドル */
		actualUSD(0, false, false),

		/** X:支払期日 */
		dueDate(0, false, false, CheckType.DATE),

		/** Y:支払日 */
		payday(0, false, false, CheckType.DATE),

		/** Z:OD */
		od(2, true, true, CheckType.MANDATORY),

		/** AA:請求先コード */
		forCompanyCode(10, true, true, CheckType.MANDATORY),

		/** AB:請求先名 */
		forCompany(0, false, false),

		/** AC:ステータス */
		status(0, true, true);

		/**
		 * Filled from the constructor's varargs and read by isMandatory, isCheckDecimal and
		 * isCheckDate, which drive the per-cell checks in checkImportDetail.
		 */
		List<CheckType> checks = new ArrayList<CheckType>();

		/** 項目最大桁数（0の場合チェックしない） */
		int maxLength;

		/** 前後の'"'をトリムするかどうか */
		boolean isTrimPairs;

		/** 項目頭に0を追加 */
		boolean isAddZero;

		/**
		 * @param maxLength
		 * @param isTrimPairs '"'をトリムするかどうか
		 * @param isAddZero 0付加
		 * @param type チェック種別
		 */
		private OrderDetail(int maxLength, boolean isTrimPairs, boolean isAddZero, CheckType... type) {
			this.maxLength = maxLength;
			this.isTrimPairs = isTrimPairs;
			this.isAddZero = isAddZero;

			// A constant declared with no CheckType arguments passes an empty array, not null, so
			// its checks list simply stays empty.
			if (type == null) {
				return;
			}
			for (CheckType chkItem : type) {
				checks.add(chkItem);
			}

		}

		public boolean isMandatory() {
			if (checks.contains(CheckType.MANDATORY)) {
				return true;
			}
			return false;
		}

		/**
		 * For DECIMAL columns, checkImportDetail calls sheet.getDecimal and records a TYPE error
		 * if the call throws.
		 */
		public boolean isCheckDecimal() {
			if (checks.contains(CheckType.DECIMAL)) {
				return true;
			}
			return false;
		}

		/**
		 * For DATE columns, an empty cell passes; a non-empty cell is an error only when
		 * sheet.getDate gives no value.
		 */
		public boolean isCheckDate() {
			if (checks.contains(CheckType.DATE)) {
				return true;
			}
			return false;
		}

		/**
		 * @return maxLength
		 */
		public int getMaxLength() {
			// 0 turns the length check off. Otherwise the limit is compared with the byte length
			// of the raw cell text from getBytes() in the platform default charset, so a multibyte
			// character counts as more than one.
			return maxLength;
		}

		/**
		 * @return isTrimPairs
		 */
		public boolean isTrimPairs() {
			return isTrimPairs;
		}

		/**
		 * @return isAddZero
		 */
		public boolean isAddZero() {
			return isAddZero;
		}

		/**
		 * ドット前の文字列のみ抜き出し
		 * 
		 * @return true:ドット前の文字列のみ取得
		 */
		public boolean isValueOfAfterDot() {
			// For these columns getDetailItemString keeps only the text before the first dot, so
			// "1200.0" becomes "1200". Quotes are stripped only when there is no dot.
			switch (this) {
				case codeNo:// F:船用品CODE
				case depCode:// J:部門コード
				case forCompanyCode:// AA:請求先コード
					return true;
				default:
					return false;

			}
		}

		/**
		 * 注文書内のデータ重複チェック
		 * 
		 * @return true:重複チェックする
		 */
		public boolean isCheckDuplicate() {
			// These columns must hold the same value on every row that shares an order number.
			// initDuplicationMap creates one map for each of them.
			switch (this) {
				case refNo: // A:Ref No
				case code: // D:船用品グループCODE
				case depCode: // J:部門コード
				case orderDate: // L:発注日
				case orderCompany: // M:発注先
				case estimateCurCode: // N:見積通貨コード
				case actualCurCode: // T:実績通貨コード
				case od: // Z:OD
				case forCompanyCode:// AA:請求先コード
					return true;
				default:
					return false;

			}
		}

		/**
		 * Order Excel 明細部項目チェック種別
		 */
		protected static enum CheckType {
			/** 必須入力 */
			MANDATORY, // 必須入力

			/** decimal型チェック */
			DECIMAL, // decimal型チェック

			/** date型チェック */
			DATE; // date型チェック

		}
	}

	/**
	 * Order Excel ヘッダー部項目
	 */
	public static enum OrderHeader {
		//column
		@Deprecated
		A, @Deprecated
		B, @Deprecated
		C,
		/**
		 * D and H are the only column letters still in use. Their ordinals, 3 and 7, are the
		 * column indexes for VESSEL_CODE and for OWNER_CODE/SC_TYPE.
		 */
		D,
		@Deprecated
		E, @Deprecated
		F, @Deprecated
		G,
		H,

		//row
		/** 船コード */
		VESSEL_CODE,
		/** 会社コード */
		OWNER_CODE,
		/** 船用品区分 */
		SC_TYPE;

		/**
		 * @return row index
		 */
		public int getRow() {
			// VESSEL_CODE and OWNER_CODE are on header row 1. SC_TYPE is on the row below, row 2.
			switch (this) {
				case VESSEL_CODE:
				case OWNER_CODE:
					return getFirstHdrDataRowIndex();
				case SC_TYPE:
					return getFirstHdrDataRowIndex() + 1;
				default:
					return getFirstHdrDataRowIndex();
			}
		}

		/**
		 * @return column index
		 */
		public int getColumnNo() {
			// The letter constants return their own ordinal, so A through H map to columns 0
			// through 7.
			switch (this) {
				case VESSEL_CODE:
					return D.ordinal();
				case OWNER_CODE:
				case SC_TYPE:
					return H.ordinal();
				default:
					return this.ordinal();
			}
		}

		/**
		 * ドット前の文字列のみ抜き出し
		 * 
		 * @return true:ドット前の文字列のみ取得
		 */
		public boolean isValueOfAfterDot() {
			switch (this) {
				case VESSEL_CODE:
				case OWNER_CODE:
					return true;
				default:
					return false;
			}
		}
	}

	/** エラー内容インスタンス */
	public TErroneousOrderException errorContents = null;

	/** 取込日時 */
	public Date takenInDate = null;

	/** Excelクラスインスタンス */
	public TExcel excel;

	/** ヘッダーが始まる row index */
	protected static final int FIRST_HDR_DATA_ROW_INDEX = 1;

	/** 明細が始まる row index */
	protected static final int FIRST_DTL_DATA_ROW_INDEX = 6;

	/** 明細の読込最終行 */
	public int rowCount = 0;

	/** 会社・データが存在しないかチェックリスト */
	@Deprecated
	public List<String> itemCodeList;

	/** OD 値 */
	public static final String OD = "OD";
	/** MD 値 */
	public static final String MD = "MD";

	/** OM 値 */
	public static final String OM = "OM";

	/** シート名称 */
	protected String sheetName = null;

	/** ファイル名称 */
	public String fileName = null;

	/** Excelシートインスタンス */
	protected TExcelSheet sheet = null;

	/** Excel重複チェックマップ */
	protected Map<OrderDetail, Map<String, String>> chkDuplicateMap;

	/** 通貨マップ */
	protected Map<String, Currency> curMap;

	/** レートマップ */
	protected Map<String, BigDecimal> rateMap;

	/**
	 * コンストラクタ
	 */
	public OrderDataConverterImpl() {
	}

	/**
	 * @see jp.co.zaltefen.trans2.sc.model.order.OrderDataConverter#toOrderData(java.io.File)
	 */
	@Override
	public ShipCostOrder toOrderData(File file) throws TErroneousOtherSystemDataException, TException {

		// A new collector for each file keeps errors from an earlier call out of this result.
		// Every addError call appends to it.
		errorContents = createErroeousDataException();

		ShipCostOrder order = new ShipCostOrder();

		// Stamped into each ErrorContent that addError creates.
		takenInDate = Util.getCurrentDate();

		try {
			// EXCELをセット
			excel = new TExcel(file);

			// Must run before isExcelDataRight, which reads the sheet field.
			this.initTargetSheet();

			// Excelデータチェック
			if (!isExcelDataRight()) {
				// Holds every error recorded so far. When the header check fails, the && in
				// isExcelDataRight skips the detail checks, so detail errors are absent.
				throw errorContents;
			}

			// The caches are cleared for each file before convert fills them.
			rateMap = new HashMap<String, BigDecimal>();
			curMap = new HashMap<String, Currency>();

			convert(order);
		} catch (RuntimeException e) {
			// A RuntimeException from opening, checking or converting is replaced by a TException
			// with code I00593. The original exception is not passed on.
			throw new TException("I00593");
		} finally {
			try {
				if (excel != null) {
					// Releases the workbook whether or not conversion succeeded. A failure here is
					// handed to ServerErrorHandler and does not replace the result or the
					// exception in flight.
					excel.finalize();
				}
			} catch (Throwable e) {
				ServerErrorHandler.handledException(e);
			}
		}

		return order;

	}

	/**
	 * Excelデータチェック
	 * 
	 * @return true:正常
	 */
	protected boolean isExcelDataRight() {
		boolean isRight = true;

		// シートが読み込めない場合
		if (Util.isNullOrEmpty(sheet.sheet)) {
			// An empty sheet here means initTargetSheet found none of its candidate sheets. The
			// error carries the name it tried last.
			addError(OrderError.SHEET_NAME, sheetName);
			return false;
		}

		// ヘッダー部チェック
		isRight = isRight && checkImportHeader();

		// 明細部チェック
		isRight = isRight && checkImportDetail();

		return isRight;
	}

	/**
	 * ヘッダー部チェック
	 * 
	 * @return true:正常
	 */
	protected boolean checkImportHeader() {
		boolean isRight = true;

		String vslCode = getHeaderItemString(OrderHeader.VESSEL_CODE);
		String ownCode = getHeaderItemString(OrderHeader.OWNER_CODE);
		String scType = getHeaderItemString(OrderHeader.SC_TYPE);

		// 船コード必須チェック
		if (Util.isNullOrEmpty(vslCode)) {
			addError(OrderError.NO_MUST_DATA, OrderHeader.VESSEL_CODE);
			isRight = false;
		}
		// 会社コード必須チェック
		else if (Util.isNullOrEmpty(ownCode)) {
			addError(OrderError.NO_MUST_DATA, OrderHeader.OWNER_CODE);
			isRight = false;
		}
		// 船用品区分必須チェック
		else if (Util.isNullOrEmpty(scType)) {
			addError(OrderError.NO_MUST_DATA, OrderHeader.SC_TYPE);
			isRight = false;
		}

		// 船用品区分のマスタ存在チェック
		boolean existsSc = existsSCType(scType);
		if (!existsSc) {
			addError(OrderError.NO_MASTER_DATA, OrderHeader.SC_TYPE);
			isRight = false;
		}

		return isRight;
	}

	/**
	 * 明細部チェック
	 * 
	 * @return true:正常
	 */
	protected boolean checkImportDetail() {

		boolean isRight = true;

		// データ検索
		int row = getFirstDtlDataRowIndex();
		// Scans down from row 6 and stops at the first row where every OrderDetail column is
		// empty. Example: rows 6 to 8 filled and row 9 blank gives rowCount 9, an exclusive end.
		// Rows below the first blank row are never read.
		while (true) {
			boolean hasData = false;

			for (OrderDetail column : OrderDetail.values()) {
				if (!Util.isNullOrEmpty(sheet.getValue(row, column.ordinal()))) {
					hasData = true;
					break;
				}
			}

			if (!hasData) {
				break;
			}

			row++;
		}

		// 最終行セット
		rowCount = row;

		// Clears the per-order-number values left from any earlier file.
		initDuplicationMap();

		// 重複チェック用
		List<String> keyStringList = new ArrayList<String>();

		for (int i = getFirstDtlDataRowIndex(); i < rowCount; i++) {

			// チェック・追加用
			String odrNo = getDetailItemString(i, OrderDetail.orderNo);

			for (OrderDetail item : OrderDetail.values()) {
				// Raw cell text, before any dot or quote cleanup. It feeds the mandatory, length
				// and date checks.
				String plainValue = sheet.getString(i, item.ordinal());

				// 入力必須チェック
				if (item.isMandatory() && Util.isNullOrEmpty(plainValue)) {
					addError(OrderError.NO_MUST_DATA, i, item);
					isRight = false;
				}

				// decimal型かチェック
				if (item.isCheckDecimal()) {
					try {
						// The returned value is thrown away; only whether parsing throws matters.
						sheet.getDecimal(i, item.ordinal());
					} catch (Exception e) {
						addError(OrderError.TYPE, i, item);
						isRight = false;
					}
				}

				// date型かチェック
				if (item.isCheckDate() && !Util.isNullOrEmpty(plainValue)
					&& Util.isNullOrEmpty(sheet.getDate(i, item.ordinal()))) {
					// An empty date cell passes this check; only non-empty text that getDate
					// cannot read counts as an error.
					addError(OrderError.TYPE, i, item);
					isRight = false;
				}

				// 最大桁数チェック
				if (item.getMaxLength() != 0 && plainValue.getBytes().length > item.getMaxLength()) {
					// Compares byte length against maxLength, so the text is measured after the
					// platform's default encoding.
					addError(OrderError.LIMIT, i, item);
					isRight = false;
				}

				// 見積・実績 整数13桁小数点以下4桁チェック
				if (item == OrderDetail.actualLocal || item == OrderDetail.estimateLocal) {

					// An empty amount becomes a value through avoidNull. The bound
					// 9999999999999.9999 allows 13 integer and 4 decimal digits. Only the upper
					// side is checked: 10000000000000 gives a LIMIT error, and negative amounts
					// are not caught here.
					BigDecimal amt = DecimalUtil.avoidNull(sheet.getDecimal(i, item.ordinal()));
					BigDecimal maxAmount = DecimalUtil.toBigDecimal("9999999999999.9999");

					if (amt.compareTo(maxAmount) == 1) {
						addError(OrderError.LIMIT, i, item);
						isRight = false;
					}
				}

				// 同一注文書番号内で値が異なる場合、エラーとする
				if (item.isCheckDuplicate()) {

					// Uses the cleaned value from getDetailItemString, so "A1.0" and "A1" compare
					// equal for the dot-cut columns.
					String chkVal = getDetailItemString(i, item);

					// Among the duplicate-checked columns only orderDate is a DATE column. It is
					// compared by its parsed Date rather than its cell text, so two differently
					// formatted cells holding the same date count as equal.
					if (item.isCheckDate()) {
						// 日付項目は発注日の日付値で比較する
						Date dateVal = getDetailItemDate(i, OrderDetail.orderDate);
						chkVal = Util.avoidNull(dateVal);
					}

					// The first row of an order number records the value; each later row with that
					// order number must match it.
					if (!chkDeprecated(i, odrNo, chkVal, item)) {
						isRight = false;
					}
				}
			}

			String seqNoStr = getDetailItemString(i, OrderDetail.seqNo);

			// 枝番が小数の場合、整数へ変換
			int seqNo = DecimalUtil.toBigDecimal(seqNoStr).intValue();

			// Excel重複チェック
			String key = new StringBuilder().append(odrNo).append("<>").append(seqNo).toString();

			// The key is order number plus "<>" plus the seqNo truncated to an integer. Branch
			// numbers "1.7" and "1" both become 1, so "A01<>1" is flagged as redundant on the
			// second row.
			if (keyStringList.contains(key)) {
				addError(OrderError.REDUNDANT, i, OrderDetail.seqNo);
				isRight = false;
			} else {
				keyStringList.add(key);
			}

			// OD項目チェック
			String odType = getDetailItemString(i, OrderDetail.od);// OD区分
			// The comparison is case-sensitive and must be exactly OD, MD or OM. If the cell is
			// empty, a mandatory error has already been recorded above.
			if (!odType.equals(OD) && !odType.equals(MD) && !odType.equals(OM)) {
				addError(OrderError.NO_MASTER_DATA, i, OrderDetail.od);
				isRight = false;
			}

			// OD=MDの場合、支払期日は必須
			Date dueDate = getDetailItemDate(i, OrderDetail.dueDate);
			// MD rows also need a payment due date.
			if (ODType.MD == ODType.get(odType) && Util.isNullOrEmpty(dueDate)) {
				addError(OrderError.NO_MUST_DATA, i, OrderDetail.dueDate);
				isRight = false;
			}

			// 見積通貨実績通貨同一チェック
			String estCur = getDetailItemString(i, OrderDetail.estimateCurCode);
			String actCur = getDetailItemString(i, OrderDetail.actualCurCode);
			// Both currency cells must be equal. convert applies the estimate currency to both the
			// estimate and the actual amount.
			if (!Util.equals(estCur, actCur)) {
				addError(OrderError.CURRENCY, i, OrderDetail.actualCurCode);
				isRight = false;
			}
		}

		return isRight;
	}

	/**
	 * 初期化
	 */
	protected void initTargetSheet() {

		// Tries sheets in this order: the configured name (or "ORDER"), then the localized word
		// CSC143, then the active sheet. If all of them fail, sheetName stays as the CSC143 word,
		// and that name is reported in the SHEET_NAME error.
		sheetName = getTargetSheetName();
		sheet = excel.getSheet(sheetName);

		if (!Util.isNullOrEmpty(sheet.sheet)) {
			return;
		} else {
			sheetName = getWord("CSC143");
			sheet = excel.getSheet(sheetName);
		}

		if (!Util.isNullOrEmpty(sheet.sheet)) {
			return;
		} else {

			// The last fallback is the workbook's active sheet, whatever its name.
			int nowIdx = excel.workBook.getActiveSheetIndex();
			sheet = excel.getSheet(nowIdx);
		}

		if (!Util.isNullOrEmpty(sheet.sheet)) {
			sheetName = sheet.sheet.getSheetName();
			return;
		}

	}

	/**
	 * Expects checkImportDetail to have set rowCount; with rowCount left at 0 the detail loop
	 * never runs and NO_DTL is raised.
	 */
	@SuppressWarnings("unused")
	protected void convert(ShipCostOrder order) throws TErroneousOrderException, TException {

		// シートの取得
		this.initTargetSheet();

		// Re-resolves the sheet, because convert can be called on its own.
		if (sheet == null || sheet.sheet == null) {

			addError(OrderError.NO_MUST_DATA);

			throw errorContents;
		}

		// ヘッダー部項目を格納
		String vslCode = getHeaderItemString(OrderHeader.VESSEL_CODE);
		String ownCode = getHeaderItemString(OrderHeader.OWNER_CODE);
		String scType = getHeaderItemString(OrderHeader.SC_TYPE);

		// 存在チェック
		ShipCostOrder chkHdr = new ShipCostOrder();
		// The DAO result shows whether the master row exists: an empty owner code or vessel code
		// in it means that master row is missing.
		chkHdr = exsitsCheckHeader(ownCode, vslCode);

		// 会社・データが存在しない場合、エラー情報を表示
		if (Util.isNullOrEmpty(chkHdr.getOwnercode())) {
			// Owner is checked before vessel. Unlike the validation pass, conversion stops at the
			// first master-data error.
			addError(OrderError.NO_MASTER_DATA, OrderHeader.OWNER_CODE);
			throw errorContents;
		} else if (Util.isNullOrEmpty(chkHdr.getVesselcode())) {
			addError(OrderError.NO_MASTER_DATA, OrderHeader.VESSEL_CODE);
			throw errorContents;
		}

		List<SC_SHIP_COST_HDR> list_hdr = new ArrayList<SC_SHIP_COST_HDR>();
		List<SC_SHIP_COST_DTL> list_dtl = new ArrayList<SC_SHIP_COST_DTL>();

		// 明細を編集
		for (int i = getFirstDtlDataRowIndex(); i < rowCount; i++) {

			// One header object is built for every detail row, so rows sharing an order number add
			// repeated headers with the same values.
			SC_SHIP_COST_HDR hdr = new SC_SHIP_COST_HDR();
			SC_SHIP_COST_DTL detail = new SC_SHIP_COST_DTL();

			// 明細部項目を格納
			String odrNo = getDetailItemString(i, OrderDetail.orderNo);
			String refNo = getDetailItemString(i, OrderDetail.refNo);
			String seqNoStr = getDetailItemString(i, OrderDetail.seqNo);

			// 枝番の小数点以下切り捨て
			int seqNo = DecimalUtil.toBigDecimal(seqNoStr).intValue();

			String odType = getDetailItemString(i, OrderDetail.od);
			Date odrDate = getDetailItemDate(i, OrderDetail.orderDate);
			String htyName = getDetailItemString(i, OrderDetail.orderCompany);
			String itmCode = getDetailItemString(i, OrderDetail.codeNo);
			String depCode = getDetailItemString(i, OrderDetail.depCode);
			String odrDtl = getDetailItemString(i, OrderDetail.orderDetail);
			Date supDate = getDetailItemDate(i, OrderDetail.supplyDate);
			String supPort = getDetailItemString(i, OrderDetail.supplyPort);
			Date dueDate = getDetailItemDate(i, OrderDetail.dueDate);
			Date payDate = getDetailItemDate(i, OrderDetail.payday);
			String forCmp = getDetailItemString(i, OrderDetail.forCompanyCode);
			String sts = getDetailItemString(i, OrderDetail.status);
			String estCur = getDetailItemString(i, OrderDetail.estimateCurCode);

			// チェック・追加用
			String grpCode = null;

			// 存在チェック
			ShipCostOrder chkDtl = new ShipCostOrder();
			// Runs one DAO lookup per row for customer, item and department together. The group
			// code comes from that lookup, not from the sheet's column D.
			chkDtl = existsCheckDetail(ownCode, forCmp, itmCode, depCode);

			grpCode = chkDtl.getGrpcode();

			// 会社・データが存在しない場合、エラー情報を表示
			if (Util.isNullOrEmpty(chkDtl.getCustomercode())) {
				addError(OrderError.NO_MASTER_DATA, i, OrderDetail.forCompanyCode);
				throw errorContents;
			}

			// 会社・データが存在しない場合、エラー情報を表示
			if (Util.isNullOrEmpty(chkDtl.getItemcode())) {
				addError(OrderError.NO_MASTER_DATA, i, OrderDetail.codeNo);
				throw errorContents;
			}

			// 会社・データが存在しない場合、エラー情報を表示
			if (Util.isNullOrEmpty(chkDtl.getDepCode())) {
				addError(OrderError.NO_MASTER_DATA, i, OrderDetail.depCode);
				throw errorContents;
			}

			// 見積通貨の存在チェック
			Currency cur = curMap.get(new StringBuilder().append(ownCode).append("<>").append(estCur).toString());
			// Cached per owner and currency code, joined with "<>". The Currency found is only
			// tested for existence here, so the cache just saves repeated lookups.
			if (cur == null) {
				CurrencyManager manager = (CurrencyManager) getComponent(CurrencyManager.class);

				CurrencySearchCondition cond = new CurrencySearchCondition();
				cond.setCompanyCode(ownCode);
				cond.setCode(estCur);

				// The first match is the one cached when several are returned.
				List<Currency> list = manager.get(cond);
				if (list == null || list.isEmpty()) {
					addError(OrderError.NO_MASTER_DATA, i, OrderDetail.estimateCurCode);
					throw errorContents;
				}
				curMap.put(new StringBuilder().append(ownCode).append("<>").append(estCur).toString(), list.get(0));
			}

			// Rates are cached by currency code only. The company's JPY code is never looked up,
			// so JPY rows pass without a rate.
			BigDecimal rate = rateMap.get(estCur);

			if (rate == null && !Util.equals(getCompany().getJPY().getCode(), estCur)) {
				RateManager manager = (RateManager) getComponent(RateManager.class);

				// Looks up the rate for today's date, not the order date. Only its existence is
				// checked; the rate is not applied to the amounts.
				rate = manager.getRate(estCur, Util.getCurrentDate());

				if (rate == null) {
					addError(OrderError.NO_CUR_RATE, i, OrderDetail.estimateCurCode);
					throw errorContents;
				}

				rateMap.put(estCur, rate);
			}

			//set header
			//[0]会社コード
			hdr.setOwnercode(ownCode);
			//[1]注文書番号
			hdr.setOrderno(odrNo);
			//[2]Ref No.
			hdr.setRefno(refNo);
			//[3]OD
			hdr.setType(odType);
			//[4]船コード
			hdr.setVesselcode(vslCode);
			//[5]請求先コード
			hdr.setCustomercode(forCmp);
			//[6]船用品区分
			hdr.setShipcosttypecode(ShipCostType.getcode(ShipCostType.get(scType)));
			//[7]部門コード
			hdr.setDepCode(depCode);
			//[8]発注日
			hdr.setOrderdate(odrDate);
			//[9]通貨コード
			hdr.setCurcode(estCur);
			//[10]発注先
			hdr.setContractorder(htyName);
			//[11]船用品グループコード
			hdr.setItemgrpcode(grpCode);
			//[12]入力日時
			hdr.setInpdate(getNow());

			// Header and detail lists grow together, one entry per row, in sheet order.
			list_hdr.add(hdr);

			//set detail
			//[0]会社コード
			detail.setOwncode(ownCode);
			//[1]注文書番号
			detail.setOrderno(odrNo);
			//[2]枝番
			detail.setSeqno(DecimalUtil.toBigDecimal(Integer.valueOf(seqNo)).setScale(0).intValue());
			//[3]船用品グループ
			detail.setGrpcode(grpCode);
			//[4]船用品
			detail.setItemcode(itmCode);
			//[5]注文内容
			detail.setOrderdtl(odrDtl);

			// 見積
			BigDecimal estAmt = DecimalUtil.avoidNull(sheet.getDecimal(i, OrderDetail.estimateLocal.ordinal()));
			BigDecimal actAmt = DecimalUtil.avoidNull(sheet.getDecimal(i, OrderDetail.actualLocal.ordinal()));
			//小数点以下五位で四捨五入
			int tmpDigits = 5;
			//[6]小数点以下処理 対象通貨JPY
			if (estCur.equals("JPY")) {
				// Both amounts are rounded with 5 as the digits argument and then truncated with
				// DecimalUtil, to 0 digits for JPY or 2 for any other currency. This test compares
				// with the literal "JPY", while the rate lookup uses the company's JPY currency
				// code.
				estAmt = DecimalUtil.roundNum(estAmt, tmpDigits);
				actAmt = DecimalUtil.roundNum(actAmt, tmpDigits);

				int digits = 0;
				detail.setEstamt(DecimalUtil.truncateNum(estAmt, digits));
				detail.setActamt(DecimalUtil.truncateNum(actAmt, digits));
			} else {
				estAmt = DecimalUtil.roundNum(estAmt, tmpDigits);
				actAmt = DecimalUtil.roundNum(actAmt, tmpDigits);
				int digits = 2;
				detail.setEstamt(DecimalUtil.truncateNum(estAmt, digits));
				detail.setActamt(DecimalUtil.truncateNum(actAmt, digits));
			}

			//[9]通貨コード
			detail.setCur(estCur);
			//[10]供給日
			detail.setDeldate(supDate);
			// 供給港
			detail.setPort(supPort);
			//[12]支払期日
			detail.setDuedate(dueDate);
			//[13]支払日
			detail.setActduedate(payDate);
			//[14]ステータス
			detail.setStskbn(OrderStatus.getcode(sts));
			//[15]入力日時
			detail.setInpdate(getNow());

			list_dtl.add(detail);
		}

		// ヘッダー部、もしくは明細部に登録すべきデータがない場合エラー処理
		if (list_hdr.isEmpty() || list_dtl.isEmpty()) {
			// Reached when rowCount equals the first detail row, meaning the first detail row was
			// blank. The two lists are always filled together.
			addError(OrderError.NO_DTL);
			throw errorContents;
		}

		// The lists must be set before getActualData, because it receives this same order.
		order.setOrderhdrlist(list_hdr);
		order.setOrderdtllist(list_dtl);
		order.setActDtlList(getActualData(order));

	}

	/**
	 * Excel重複チェック
	 * 
	 * @param rowNo
	 * @param odrNo
	 * @param value
	 * @param column
	 * @return true:重複なし
	 */
	protected boolean chkDeprecated(int rowNo, String odrNo, String value, OrderDetail column) {

		// Null for columns that are not duplicate-checked, which always pass.
		Map<String, String> checkMap = chkDuplicateMap.get(column);
		if (checkMap == null) {
			return true;
		}

		// 存在する場合、値が同じかチェック
		if (checkMap.containsKey(odrNo) && !value.equals(checkMap.get(odrNo))) {
			addError(OrderError.REDUNDANT, rowNo, column);
			return false;
		}

		// 存在しない場合、追加
		checkMap.put(odrNo, value);
		return true;
	}

	/**
	 * 同一ファイル内データ重複チェックの初期化
	 */
	protected void initDuplicationMap() {
		// Builds a fresh map on every call and replaces the shared field, so nothing carries over
		// between files.
		Map<OrderDetail, Map<String, String>> map = new HashMap<OrderDetail, Map<String, String>>();
		for (OrderDetail column : OrderDetail.values()) {
			if (column.isCheckDuplicate()) {

				Map<String, String> itemMap = new HashMap<String, String>();
				map.put(column, itemMap);
			}
		}
		chkDuplicateMap = map;
	}

	/**
	 * ヘッダー部項目の取得
	 * 
	 * @param item 項目名
	 * @return 値
	 */
	protected String getHeaderItemString(OrderHeader item) {
		// The header cell is converted with toString() on getValue. Unlike detail items, every
		// header value gets quote trimming and zero restoring, with no per-item flags.
		String value = sheet.getValue(item.getRow(), item.getColumnNo()).toString();

		if (item.isValueOfAfterDot()) {

			// ドットを含むかチェック
			if (value.indexOf(".") != -1) {
				// ドット前の値を取得
				value = value.split("\\.", 2)[0];
			}
			// ダブルクォートを含むかチェック
			else if (value.indexOf("\"") != -1) {
				value = value.replaceAll("\"", "");
			}
		}

		// 前後の'"'を取り除く
		value = trimPairs(value, '"');

		// 数値の場合、先頭の0を復元する
		if (Util.isNumber(value)) {
			// Numeric header codes such as "00123" keep their leading zeros through addZero.
			value = addZero(value);
		}

		return value;
	}

	/**
	 * 明細部項目の取得
	 * 
	 * @param row index
	 * @param column 項目
	 * @return 値
	 */
	protected String getDetailItemString(int row, OrderDetail column) {
		String value = sheet.getString(row, column.ordinal());

		if (column.isValueOfAfterDot()) {

			// ドットを含むかチェック
			if (value.indexOf(".") != -1) {
				// ドット前の値を取得
				value = value.split("\\.", 2)[0];
			}
			// ダブルクォートを含むかチェック
			else if (value.indexOf("\"") != -1) {
				value = value.replaceAll("\"", "");
			}
		}

		// Quotes are stripped only when both ends carry one; see trim.
		if (column.isTrimPairs) {
			// 前後の'"'を取り除く
			value = trimPairs(value, '"');
		}

		// Columns with isAddZero false, such as seqNo, are returned without zero restoring.
		if (column.isAddZero() && Util.isNumber(value)) {
			// 数値の場合、先頭の0を復元する
			value = addZero(value);
		}

		return value;
	}

	/**
	 * 明細部項目の取得
	 * 
	 * @param row index
	 * @param column 項目
	 * @return 値
	 */
	protected Date getDetailItemDate(int row, OrderDetail column) {
		return sheet.getDate(row, column.ordinal());
	}

	/**
	 * 対象シート名を取得
	 * 
	 * @return シート名
	 */
	protected String getTargetSheetName() {
		String name = "";

		try {
			// The fallback "ORDER" is used only when the property is missing; a property that is
			// present but empty is returned as it is.
			name = ServerConfig.getProperty("trans.SC0010.excel.sheetname");
		} catch (MissingResourceException ex) {
			name = "ORDER";
		}

		return name;
	}

	/**
	 * 前後の'"'を取り除く
	 * 
	 * @param value
	 * @param trimValue
	 * @return String
	 */
	public static String trimPairs(String value, char trimValue) {
		// Removes one quote from each end only when both ends have one.
		return trim(value, trimValue, false);
	}

	/**
	 * 前後1文字ずつのtrim
	 * 
	 * @param value
	 * @param trimValue
	 * @param forceSub true:片側のみ該当する場合もtrimする
	 * @return trim後の文字列
	 */
	public static String trim(String value, char trimValue, boolean forceSub) {

		// 元の文字列の長さ
		final int length = value.length();

		int end = length;
		int start = 0;
		int offset = 0;

		final char[] chars = value.toCharArray();

		// Moves at most one character inward from each end. Example: "\"AB\"" gives start 1 and
		// end 3, so "AB". For "\"AB", only start moves, so the value is returned unchanged unless
		// forceSub is true, which gives "AB". A one-character "\"" moves only start and is
		// returned unchanged. A null value throws.
		if ((start < end) && (chars[offset + start] == trimValue)) {
			start++;
		}
		if ((start < end) && (chars[offset + end - 1] == trimValue)) {
			end--;
		}

		// 前後両方がtrim対象 または 強制サブストリング
		if ((start != 0 && end != length) || forceSub) {
			// With forceSub set but nothing matched, start stays 0 and end equals length, so the
			// original string is returned.
			if (0 >= start && length <= end) {
				return value;
			} else {
				return value.substring(start, end);
			}
		} else {
			return value;
		}
	}

	/**
	 * 前0付加
	 * 
	 * @param str
	 * @return 先頭の0を付加した文字列
	 */
	protected String addZero(String str) {

		// 先頭の'0'の数を計算
		int z = 0;
		// Counts the leading '0' characters before the number is parsed.
		for (int j = 0; j < str.length(); j++) {
			if ("0".equals(String.valueOf(str.charAt(j)))) {
				z++;
			} else {
				break;
			}
		}

		// 小数のある場合、整数へ変換
		str = DecimalUtil.toBigDecimal(str).setScale(0, RoundingMode.DOWN).toPlainString();

		if (str.equals("0")) {
			// When the value is zero, its own "0" is one of the counted zeros, so only z - 1 are
			// added back. "000" stays "000".
			for (int j = 0; j < z - 1; j++) {
				str = new StringBuilder().append("0").append(str).toString();
			}
			return str;
		}

		for (int j = 0; j < z; j++) {
			str = new StringBuilder().append("0").append(str).toString();
		}

		return str;
	}

	/**
	 * エラー内容クラス生成
	 * 
	 * @return エラー内容クラス
	 */
	public TErroneousOrderException createErroeousDataException() {
		return new TErroneousOrderException();
	}

	protected int getSheetIndex() {
		return 0;
	}

	/**
	 * @return ヘッダーが始まる row index
	 */
	protected static int getFirstHdrDataRowIndex() {
		return FIRST_HDR_DATA_ROW_INDEX;
	}

	/**
	 * @return 明細が始まる row index
	 */
	protected static int getFirstDtlDataRowIndex() {
		return FIRST_DTL_DATA_ROW_INDEX;
	}

	/**
	 * 科目コードリストの作成
	 * 
	 * @param itemList
	 */
	@Deprecated
	protected void getItemCodes(List<OW_CFP_KMK_BASE_MST> itemList) {

		itemCodeList = new ArrayList<String>();
		for (OW_CFP_KMK_BASE_MST item : itemList) {
			itemCodeList.add(item.getCFP_SUBJECT_CODE());
		}
	}

	/**
	 * エラー情報の追加
	 * 
	 * @param type
	 * @param rowNo
	 * @param colNo
	 * @param itemCode
	 */
	protected void addError(OrderError type, int rowNo, int colNo, String itemCode) {
		// Each entry is created through errorContents and carries takenInDate and the current
		// fileName, plus the row, the column and an optional item code.
		TErroneousOrderException.ErrorContent ec = errorContents.new ErrorContent(takenInDate, fileName);
		ec.setRowNo(rowNo);
		ec.setColNo(colNo);
		ec.setError(type);
		ec.setItemCode(itemCode);

		errorContents.addErrorContent(ec);
	}

	/**
	 * エラー情報の追加
	 * 
	 * @param type
	 */
	protected void addError(OrderError type) {
		// Used for errors tied to no cell; the row and column are set to 0.
		addError(type, 0, 0, null);
	}

	/**
	 * エラー情報の追加(ヘッダー項目の指定)
	 * 
	 * @param type
	 * @param hdrItem
	 */
	protected void addError(OrderError type, OrderHeader hdrItem) {
		// Records the header item's own row and column position.
		addError(type, hdrItem.getRow(), hdrItem.getColumnNo(), null);
	}

	/**
	 * エラー情報の追加
	 * 
	 * @param type
	 * @param rowNo
	 * @param col
	 */
	protected void addError(OrderError type, int rowNo, OrderDetail col) {
		// The column number is the OrderDetail ordinal, which matches the sheet column read for
		// that item.
		addError(type, rowNo, col.ordinal(), null);
	}

	/**
	 * エラー情報の追加
	 * 
	 * @param type
	 * @param sheet_name
	 */
	protected void addError(OrderError type, String sheet_name) {
		// Sheet errors carry the sheet name instead of a row or column.
		TErroneousOrderException.ErrorContent ec = errorContents.new ErrorContent(takenInDate, fileName);
		ec.setError(type);
		ec.setSheetName(sheet_name);

		errorContents.addErrorContent(ec);
	}

	/**
	 * @param ownCode
	 * @param vslCode
	 * @throws TException
	 */
	protected ShipCostOrder exsitsCheckHeader(String ownCode, String vslCode) throws TException {
		ShipCostOrder odrChk = new ShipCostOrder();
		OrderDao dao = (OrderDao) getComponent(OrderDao.class);

		// The returned object's owner and vessel codes tell convert which master rows exist.
		odrChk = dao.getHdrChk(ownCode, vslCode);

		return odrChk;

	};

	/**
	 * @param ownCode
	 * @param custCode
	 * @param itmCode
	 * @param depCode
	 * @throws TException
	 */
	protected ShipCostOrder existsCheckDetail(String ownCode, String custCode, String itmCode, String depCode)
		throws TException {
		ShipCostOrder odrChk = new ShipCostOrder();
		OrderDao dao = (OrderDao) getComponent(OrderDao.class);

		// convert reads the customer, item and department codes and the group code from this
		// result.
		odrChk = dao.getDtlChk(ownCode, custCode, itmCode, depCode);

		return odrChk;

	}

	/**
	 * @param scType 船用品区分
	 * @return true:存在する
	 */
	protected boolean existsSCType(String scType) {
		// The SC type counts as existing only when ShipCostType.get returns a non-empty value for
		// it.
		if (Util.isNullOrEmpty(ShipCostType.get(scType))) {
			return false;
		}

		return true;
	}

	protected List<ShipCostOrder> getActualData(ShipCostOrder odr) throws TException {
		OrderDao dao = (OrderDao) getComponent(OrderDao.class);

		// Reads the comparison list for the order whose header and detail lists are already set.
		List<ShipCostOrder> actList = dao.getExcelChklist(odr);

		return actList;
	}
}
