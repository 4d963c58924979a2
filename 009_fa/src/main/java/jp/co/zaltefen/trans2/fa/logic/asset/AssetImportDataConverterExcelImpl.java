/*
 * Turns the first sheet of an uploaded Excel workbook into fixed-asset objects, in two passes over
 * the data rows. The first pass runs checkCsvData on every row and collects each problem into
 * errorContents, which is then thrown as one exception if it holds anything. Only a fully clean
 * sheet reaches the second pass, where each row becomes an Fa with a base detail from mapBaseDtl
 * and one book (number 1) from mapBook. All rows share one trade number and the company's control
 * info. When the company uses IFRS, each book also gets a functional-currency copy of its trade
 * detail. The addError methods need errorContents to be set first, and getConvertedData does this
 * at its start.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst;
import jp.co.zaltefen.trans2.fa.model.util.FaConfig;
import jp.co.zaltefen.trans2.fa.model.util.FaConfigManager;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.gl.define.ColumnType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.RateManager;

import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産取込データ変換(Excel)
 */
public class AssetImportDataConverterExcelImpl extends TModel implements AssetImportDataConverter {
	
	/** 表カラム */
	public static enum EC {
		/** 会社コード */
		KAI_CODE,	
		/** 資産番号 */
		ASSET_NO,	
		/** 資産枝番 */
		ASSET_SUB_NO,	
		/** 資産名 */
		ASSET_NAME,	
		/** 資産区分 */
		ASSET_KBN,	
		/** 型式１ */
		ITEM_1,	
		/** 型式２ */
		ITEM_2,	
		/** 型式３ */
		ITEM_3,	
		/** 型式４ */
		ITEM_4,	
		/** 配賦部門 */
		DEP_CODE,
		/** 負担部門 */
		CHARGE_DEP_CODE,
		/** 負担割合 */
		CHARGE_RATE,
		/** 工事 */
		CONS_CODE,	
		/** 案件 */
		DET_CODE,	
		/** 資産グループ */
		ASSET_GROUP_CODE,	
		/** 管理1 */
		KNR1_CODE,	
		/** 管理2 */
		KNR2_CODE,	
		/** 管理3 */
		KNR3_CODE,	
		/** 使用区分 */
		USE_KBN,	
		/** 取得日 */
		SYUTOKU_DATE,	
		/** 償却開始日 */
		DEPR_DATE,	
		/** 取得価額 */
		SYUTOKU_COST,	
		/** 資産種別 */
		ASSETKIND_CODE,	
		/** 償却率 */
		DEPR_RATE,	
		/** 数量 */
		QUANTITY,	
		/** 法定耐用年数 */
		ESTIMATED_LIFE,	
		/** 行政区 */
		CITY_CODE,	
		/** 取引先 */
		BUY_TRI_CODE,	
		/** 現在価値 */
		VALUE_AMOUNT,	
		/** 期首取得価額 */
		BEGIN_SYUTOKU_COST,	
		/** 期首減損額 */
		BEGIN_GENSON_COST,	
		/** 期首簿価 */
		BEGIN_BOKA_COST,	
		/** 再評価額 */
		REV_COST,	
		/** 残存価格 */
		SALVAGE_AMOUNT,	
		/**スクラップ価格 */
		SINKOKU_VALUE_AMOUNT,	
		/** 償却後訂正簿価 */
		CHANGE_BEGIN_BOKA_COST,	
		/** 耐用年数訂正 */
		CHANGE_ESTIMATED_LIFE,
			
		/** 償却方式 */
		ASSYUKU_METHOD,	
		/** 期首積立金残高 */
		BEGIN_ASSYUKU_SYUTOKU_RESV,	
		/** 偶数月償却考慮済期首残高 */
		BEGIN_ASSYUKU_BOKA_RESV
	}
	
	/** 固定資産設定 */
	protected static FaConfig config = null;

	/** 開始行数 */
	protected static int StartRowNo = 3;

	/** エラーコンテンツ */
	public TErroneousAssetImportDataException errorContents = null;
	
	/** 最大値 */
	public static final BigDecimal MAX_VALUE = new BigDecimal("9999999999999.9999");

	/** 最小値 */
	public static final BigDecimal MIN_VALUE = new BigDecimal("-9999999999999.9999");
	
	/** マップ */
	public Map<String, Company> mapCompany = new TreeMap<String, Company>();

	protected Company kcompany;
	
	/**
	 * 固定資産設定の取得
	 * @return config
	 */
	protected FaConfig getConfig() {
		// The config is looked up once and kept in a static field, so every instance shares it
		// after the first success. If the lookup fails or returns null, the method returns null
		// and the next call tries again.
		try {
			if (config == null) {
				FaConfigManager fcm = (FaConfigManager) getComponent(FaConfigManager.class);

				config = fcm.getFaConfig();

				// The exception only jumps to the catch below, which discards it, so its message
				// never reaches the caller.
				if (config == null) throw new Exception(getMessage("W01127"));
			}
		} catch (Exception e) {
			// 取得できない場合は未設定のまま返す
		}
		return config;
	}
	
	/**
	 * Creates a fresh error holder per call, so errors from an earlier file do not carry over.
	 * Mapping starts only after every row has passed validation; otherwise the holder itself is
	 * thrown and no Fa is built.
	 */
	@Override
	public List<Fa> getConvertedData(File file) throws FileNotFoundException, IOException, TException,
			TErroneousAssetImportDataException {
		

		// エラー処理
		errorContents = createErroeousAssetImportDataException();
		// 変換したデータ格納リスト
		List<Fa> faList = new ArrayList<Fa>();
		// ファイル読み込み
		TExcel wb = new TExcel(file);
		
		// Sheet取得
		Sheet sheet = wb.getSheet(0).sheet;

		// Excelデータからファイルの正確性チェックはここで行う
		for (int i = StartRowNo - 1; i <= sheet.getLastRowNum(); i++) {
			// With StartRowNo at 3 the loop begins at index 2, the third sheet row, so the first
			// two rows are never read. getLastRowNum is inclusive, so the last row is read too.
			// Rows never written in the file come back null and are skipped.
			Row row = sheet.getRow(i);
			if (row == null) continue;
			// The boolean result is ignored here; failures are detected only through the entries
			// added to errorContents.
			checkCsvData(row);
		}

		// エラーリスト内容があれば例外が発生する
		if (errorContents.getErrorList() != null && errorContents.getErrorList().size() > 0) {
			// The field is itself the exception, so the caller receives every collected row
			// message at once.
			throw errorContents;
		}
		
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager fcim = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
		
		// Validation has already rejected any non-empty company code that differs from the login
		// company, so the code in the first data row stands for the whole file.
		String kaiCode = getKaiCode(wb);
		FaControll faControl = fcim.getFaControllInfo(kaiCode);
		
		// 取引No採番
		TradeManager tm = (TradeManager) container.getComponent(TradeManager.class);
		// Numbered once per file; every trade detail and charge sub-detail built below carries
		// this same number.
		String tradeNo = tm.getTradeNo(kaiCode);
		
		// 期首月の取得
		int kisyuMonth = BizUtil.getInitialMonth(kaiCode);
		
		// Excelデータオブジェクトへのマッピング
		for (int i = StartRowNo - 1; i <= sheet.getLastRowNum(); i++) {
			
			// Walks the same row range as the validation pass, so each validated row yields
			// exactly one Fa, in sheet order.
			Row row = sheet.getRow(i);
			
			if (row == null) continue;
			Fa fa = new Fa();
			
			// The base detail and the book are built from the same row independently, so each
			// reads its own cells.
			fa.setBase(mapBaseDtl(row));
			// 正規の簿No
			fa.addBook(mapBook(row, 1, faControl, tradeNo , kisyuMonth));
			faList.add(fa);
		}
		return faList;
	}
	
	/**
	 * 取込データの行をチェックする
	 * @param row
	 * @return エラーなし=true
	 */
	public boolean checkCsvData( Row row ){
		// Any failed check clears this flag but does not stop the row. Later checks still add
		// their own messages, so one row can report several errors.
		boolean detailHasNoError = true;

		// Counts only the cells that exist in the row and compares them with the number of
		// AssetImportDataType constants. Returning early here means the getCell calls below do not
		// run on a row with the wrong cell count. EC and AssetImportDataType are matched by name
		// and by ordinal, so both enums must list their columns in the same order.
		if ( row.getPhysicalNumberOfCells() != AssetImportDataType.values().length ) {
			// 正しい列数ですか？
			addError(row.getRowNum() + 1, getMessage("I00295", AssetImportDataType.values().length));
			return false;
		}

		// 会社コード
		Cell cell = row.getCell(EC.KAI_CODE.ordinal());
		AssetImportDataType colCompany = AssetImportDataType.KAI_CODE;
		// A blank code skips both lookups here; whether blank is allowed is decided by the
		// required-column check in the loop below.
		if (!Util.isNullOrEmpty(cell.getStringCellValue().trim())) {
			S2Container container = SingletonS2ContainerFactory.getContainer();
			FaControllInfoManager fm = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
			// The control info is looked up fresh for every row, so each row's code is checked on
			// its own.
			FaControll faControll = fm.getFaControllInfo(cell.getStringCellValue().trim());
			if ( faControll == null ) {
				addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:指定の{2}が存在しません。{3}", row.getRowNum() + 1,colCompany.ordinal() + 1,
						"C00053",cell.getStringCellValue().trim()));
				detailHasNoError = false;
			} else if( this.checkCompanyCode(cell.getStringCellValue().trim() ) == false ) {
				addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:ログイン会社と異なります。取込データ会社：{2}、ログイン会社：{3}",
						row.getRowNum() + 1,colCompany.ordinal() + 1, cell.getStringCellValue().trim(), this.getCompanyCode()));
				detailHasNoError = false;
			}
		}

		// 共通チェック
		List<String> list = new LinkedList<String>();
		// intEC and strEC keep track of the column being read, so the catch below can say which
		// column failed.
		int intEC = 0;
		String strEC = null;
		try {
			// Builds a text value per column in EC order, and the later checks index this list by
			// ordinal. Numeric cells in date columns become year-month-day text. Other numeric
			// cells go through String.valueOf(double), so 1001 becomes "1001.0", which is why
			// later checks strip ".0".
			for ( EC ec : EC.values() ) {
				intEC = ec.ordinal();
				strEC = AssetImportDataType.valueOf(ec.name()).name;
				if (row.getCell(ec.ordinal()).getCellType() == Cell.CELL_TYPE_NUMERIC) {

					if(ColumnType.Date.equals(AssetImportDataType.valueOf(ec.name()).type)) {
						// 日付は年月日の文字列にする
						list.add(DateUtil.toYMDString(row.getCell(ec.ordinal()).getDateCellValue()));
					} else {
						// A numeric cell holding 12 becomes "12.0" here; Util.isNumber and the
						// amount check later receive that text.
						list.add(String.valueOf(row.getCell(ec.ordinal()).getNumericCellValue()));
					}
				} else {
					// Text cells are kept as they are, without trimming, so surrounding spaces
					// reach the checks below.
					list.add(row.getCell(ec.ordinal()).getStringCellValue());
				}
			}
		} catch (Exception e) {
			// The first cell that cannot be read aborts the row with a single format message. The
			// per-column checks below do not run for that row.
			addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:形式が誤っています。{2}", row.getRowNum() + 1, intEC + 1, strEC));
			detailHasNoError = false;
			return false;
		}

		// Each column runs through every check whose type matches, and all failures are recorded.
		for (AssetImportDataType col : AssetImportDataType.values()) {

			// 必須チェック
			if (col.must && Util.isNullOrEmpty(list.get(col.ordinal()))) {
				// Required columns fail on null or empty text; the message reports the column's
				// 1-based position.
				addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:必須項目に値がありません。{2}", 
						row.getRowNum() + 1, col.ordinal() + 1, col.name));
				detailHasNoError = false;
			}
			
			// 桁チェック
			int valueLenth = 0;
			// Half-width columns are measured in bytes of the platform charset after every ".0" is
			// removed, so "1001.0" counts as 4. Full-width columns count characters. Every other
			// type gets -1, which the comparison below never exceeds for a non-negative limit.
			if (ColumnType.HalfCharOrNumberOrMark == col.type) {
				// 半角英数字＋記号の場合
				valueLenth = list.get(col.ordinal()).replace(".0", "").getBytes().length; 
			} else if (ColumnType.Fullsize == col.type) {
				// 全角の場合
				valueLenth = list.get(col.ordinal()).length(); 
			} else {
				valueLenth = -1;
			}
			
			// A value longer than col.length is reported with both the measured length and the
			// limit.
			if (valueLenth > col.length) {
				addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:{2}の値が最大桁数を超えています。入力：{3}、最大：{4}", 
						row.getRowNum() + 1, col.ordinal() + 1, col.name, valueLenth, col.length));
				detailHasNoError = false;
			}
			
			// 半角英数、記号チェック
			if (ColumnType.HalfCharOrNumberOrMark.equals(col.type)
					&& StringUtil.containsFullSize(list.get(col.ordinal()))) {
				// Half-width-with-symbols columns reject any full-width character.
				addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:{2}に半角英数、記号以外の文字が含まれています。{3}",
						row.getRowNum() + 1, col.ordinal() + 1, col.name, list.get(col.ordinal())));
				detailHasNoError = false;
			}
			
			// 半角英数チェック
			if (ColumnType.HalfCharOrNumber.equals(col.type)
					&& !StringUtil.isHalfCharOrNumber(list.get(col.ordinal()).replace(".0", ""))) {
				// Half-width alphanumeric columns are tested after removing ".0", so a numeric
				// cell such as 12 ("12.0") passes as "12".
				addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:{2}に半角英数以外の文字が含まれています。{3}",
						row.getRowNum() + 1, col.ordinal() + 1, col.name, list.get(col.ordinal())));
				detailHasNoError = false;
			}

			// 数値チェック
			if (ColumnType.Number.equals(col.type)) {
				// Blank values pass checkNumber, so optional numeric columns can stay empty.
				if (!checkNumber(list, row.getRowNum() + 1, col)) {
					detailHasNoError = false;
				}
			}
			
			// 金額チェック
			if (ColumnType.Amount.equals(col.type)) {
				// Amounts must parse and lie within MIN_VALUE and MAX_VALUE; blank values pass.
				if (!checkAmount(list, row.getRowNum() + 1, col)) {
					detailHasNoError = false;
				}
			}

			// 日付チェック
			if (ColumnType.Date.equals(col.type)) {
				// Called with isYMD true, so a date column's text must be exactly 10 characters
				// and parse through DateUtil.toDate.
				if (!checkDate(list, row.getRowNum() + 1, col, true)) {
					detailHasNoError = false;
				}
			}
			
			// 資産区分
			if( AssetImportDataType.ASSET_KBN == col ) {
				// The value must equal one of two words from getWord exactly, so a blank value
				// fails here. mapBaseDtl later stores the first word as 1 and anything else as 2.
				if( !getWord("C00495").equals(list.get(col.ordinal())) // 本体
						&& !getWord("C04098").equals(list.get(col.ordinal())) // 部品
						) {
					addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:【本体】又は【部品】以外が設定さえています。{2}",
							row.getRowNum() + 1, col.ordinal() + 1, col.name, list.get(col.ordinal())));
					detailHasNoError = false;
				}
			}
			
			// 使用区分
			if( AssetImportDataType.USE_KBN == col ) { 
				// Same two-word rule as the asset class; mapBaseDtl stores the C00303 word as 1
				// and the other as 2.
				if( !getWord("C00303").equals(list.get(col.ordinal()))
						&& !getWord("C04102").equals(list.get(col.ordinal()))
						) {
					addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:【" + getWord("C00303") + "】・【" + getWord("C04102") + "】以外が設定さえています。{2}",
							row.getRowNum() + 1, col.ordinal() + 1, col.name, list.get(col.ordinal())));
					detailHasNoError = false;
				}
			}
			
			// 減価償却方式（or 積立方式）
			if (AssetImportDataType.ASSYUKU_METHOD == col) {
				// Unlike the two checks above, blank is accepted here. mapBook turns the name into
				// a method number with FaConst.getAssyukuMethodInt.
				if (!getWord("C10843").equals(list.get(col.ordinal()))
						&& !getWord("C10844").equals(list.get(col.ordinal()))
						&& !getWord("C10845").equals(list.get(col.ordinal()))
						&& !Util.isNullOrEmpty(list.get(col.ordinal())) // Null/Emptyはエラーにしない
				) {
					addError(row.getRowNum() + 1,
							getMessage("{0}行目 {1}カラム目:【" + getWord("C10843") + "】・【" + getWord("C10844") + "】・【" + getWord("C10845")
									+ "】以外が設定さえています。{2}", row.getRowNum() + 1, col.ordinal() + 1, col.name,
									list.get(col.ordinal())));
					detailHasNoError = false;
				}
			}

		}

		// 負担部門・負担割合の個数は一致
		String chargeRate = list.get(AssetImportDataType.CHARGE_RATE.ordinal());
		// Compares the number of comma-separated entries in the two charge columns, because
		// mapBook pairs them by index. "D1,D2" with "60,40" passes (2 = 2), while "D1,D2" with
		// "100" fails. The comparison runs only when a rate is given.
		if (!Util.isNullOrEmpty(chargeRate)
				&& list.get(AssetImportDataType.CHARGE_DEP_CODE.ordinal()).split(",").length != chargeRate.split(",").length) {
			addError(row.getRowNum() + 1, getMessage("{0}行目 {1}カラム目:形式が誤っています。{2}", row.getRowNum() + 1,
					AssetImportDataType.CHARGE_RATE.ordinal() + 1, AssetImportDataType.CHARGE_RATE.name));
			detailHasNoError = false;
		}

		// True only when no check above cleared the flag.
		return detailHasNoError;
	}
	
	/**
	 * 先頭データ行の会社コードを取得する
	 * @param wb
	 * @return 会社コード
	 */
	protected String getKaiCode(TExcel wb) {
		Sheet sheet = wb.getSheet(0).sheet;
		// Index 2 is the same first data row that the loops start at while StartRowNo is 3.
		Row row = sheet.getRow(2);
		Cell cell = row.getCell(EC.KAI_CODE.ordinal());
		// Util.avoidNull is applied to the trimmed cell text before it is returned.
		String kaiCode = Util.avoidNull(cell.getStringCellValue().trim());
		return kaiCode; 
	}
	
	/**
	 * コードセルの値を取得する
	 * @param cell
	 * @return コード
	 */
	private String getCodeValue(Cell cell) {
		// A missing cell yields null, and mapBaseDtl and mapBook store that null as the code.
		if (cell == null) {
			return null;
		}
		if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
			// BigDecimal.valueOf goes through the double's shortest decimal text, and
			// stripTrailingZeros plus toPlainString removes the fraction without an exponent.
			// 1001.0 becomes "1001", and 1000.0 becomes "1000", not "1E+3".
			return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
		}
		// Non-numeric cells use the cell's text form, trimmed.
		return cell.toString().trim();
	}
	
	/**
	 * 数値セルの値を取得する（検証済みの数値文字列のセルも読む）
	 * @param cell
	 * @return 値
	 */
	private double getNumericValue(Cell cell) {
		// Text cells are parsed with DecimalUtil. This is how number columns typed as text are
		// read after checkNumber or checkAmount has accepted them.
		return cell.getCellType() == Cell.CELL_TYPE_STRING
				? DecimalUtil.toBigDecimal(cell.getStringCellValue()).doubleValue() : cell.getNumericCellValue();
	}
	
	/**
	 * 日付セルの値を取得する（検証済みの日付文字列のセルも読む）
	 * @param cell
	 * @return 日付
	 */
	private Date getDateValue(Cell cell) {
		// Non-text cells are read as date cells. POI returns null for a blank cell here.
		if (cell.getCellType() != Cell.CELL_TYPE_STRING) {
			return cell.getDateCellValue();
		}
		try {
			// Empty text gives a null date, which lets the depreciation start date below fall back
			// to the acquisition date.
			return Util.isNullOrEmpty(cell.getStringCellValue()) ? null : DateUtil.toDate(cell.getStringCellValue());
		} catch (ParseException e) {
			// checkDate has accepted the text before
			throw new IllegalArgumentException(e);
		}
	}
	
	/**
	 * 資産基本明細へのマッピング
	 * @param row
	 * @return 資産基本明細
	 */
	protected FaBaseDtl mapBaseDtl(Row row){
		
		// Fills the base detail column by column. Each cell is null-checked before it is read, so
		// a missing cell stores null instead of failing.
		FaBaseDtl base = new FaBaseDtl();
		
		Cell cell = row.getCell(EC.KAI_CODE.ordinal());
		// The company code is read as text and trimmed.
		base.setKAI_CODE(cell != null ? cell.getStringCellValue().trim() : null);
		
		cell = row.getCell(EC.ASSET_NO.ordinal());
		// A numeric cell such as 1001 is read as its plain digits, giving the code "1001".
		base.setASSET_NO(getCodeValue(cell));
		
		cell = row.getCell(EC.ASSET_SUB_NO.ordinal());
		// A numeric cell's text such as "1.0" has ".0" removed, so it is stored as "1".
		base.setASSET_SUB_NO(cell != null ? cell.toString().replace(".0", "").trim() : null);
		
		cell = row.getCell(EC.ASSET_NAME.ordinal());
		base.setASSET_NAME(cell != null ? cell.getStringCellValue().trim() : null);
		
		cell = row.getCell(EC.ASSET_KBN.ordinal());
		// Validation has already limited this column to the two words, so the else branch covers
		// the C04098 word.
		if (getWord("C00495").equals(cell != null ? cell.getStringCellValue().trim() : null)) {
			base.setASSET_KBN(1);
		} else {
			base.setASSET_KBN(2);
		}
		
		cell = row.getCell(EC.ITEM_1.ordinal());
		// The type codes follow the same text-and-strip rule as the sub number, so numeric cells
		// give digits without ".0".
		base.setITEM_1(cell != null ? cell.toString().replace(".0", "").trim() : null);
		
		cell = row.getCell(EC.ITEM_2.ordinal());
		base.setITEM_2(cell != null ? cell.toString().replace(".0", "").trim() : null);
		
		cell = row.getCell(EC.ITEM_3.ordinal());
		base.setITEM_3(cell != null ? cell.toString().replace(".0", "").trim() : null);
		
		cell = row.getCell(EC.ITEM_4.ordinal());
		base.setITEM_4(cell != null ? cell.toString().replace(".0", "").trim() : null);
		
		cell = row.getCell(EC.CONS_CODE.ordinal());
		FaConstructionMst cons = new FaConstructionMst();
		// The construction, detail, group and management codes are each wrapped in a new master
		// object that holds only the code read from the row.
		cons.setCONS_CODE(cell != null ? cell.toString().replace(".0", "").trim() : null);
		base.setCons(cons);
		
		cell = row.getCell(EC.DET_CODE.ordinal());
		FaDetailMst det = new FaDetailMst();
		det.setDET_CODE(cell != null ? cell.toString().replace(".0", "").trim() : null);
		base.setDet(det);
		
		cell = row.getCell(EC.ASSET_GROUP_CODE.ordinal());
		FaAssetGroupMst assetGroup = new FaAssetGroupMst();
		assetGroup.setASSET_GRP_CODE(cell != null ? cell.toString().replace(".0", "").trim() : null);
		base.setAssetGroup(assetGroup);
		
		cell = row.getCell(EC.KNR1_CODE.ordinal());
		FaKnr1Mst knr1 = new FaKnr1Mst();
		knr1.setKNR_CODE_1(cell != null ? cell.toString().replace(".0", "").trim() : null);
		base.setKnr1(knr1);
		
		cell = row.getCell(EC.KNR2_CODE.ordinal());
		FaKnr2Mst knr2 = new FaKnr2Mst();
		knr2.setKNR_CODE_2(cell != null ? cell.toString().replace(".0", "").trim() : null);
		base.setKnr2(knr2);
		
		cell = row.getCell(EC.KNR3_CODE.ordinal());
		FaKnr3Mst knr3 = new FaKnr3Mst();
		knr3.setKNR_CODE_3(cell != null ? cell.toString().replace(".0", "").trim() : null);
		base.setKnr3(knr3);
		
		cell = row.getCell(EC.USE_KBN.ordinal());
		// Stored as 1 for the C00303 word and 2 otherwise, matching the two values validation
		// accepts.
		if (getWord("C00303").equals(cell != null ? cell.getStringCellValue().trim() : null)) {
			base.setUSE_KBN(1);
		} else {
			base.setUSE_KBN(2);
		}
		
		cell = row.getCell(EC.SYUTOKU_DATE.ordinal());
		// The acquisition date must be set first, because the depreciation start date below can
		// copy it.
		base.setSYUTOKU_DATE(cell != null ? getDateValue(cell) : null);
		
		cell = row.getCell(EC.DEPR_DATE.ordinal());
		// 償却開始日（設定で使用しない場合、または未入力の場合は取得日）
		Date deprDate = null;
		// When the config enables a separate depreciation start date, the column's own value is
		// used and a blank falls back to the acquisition date. Otherwise the column is ignored and
		// the acquisition date is used.
		if (getConfig().isDeprDate()) {
			deprDate = cell != null ? getDateValue(cell) : null;
			if (Util.isNullOrEmpty(deprDate)) {
				deprDate = base.getSYUTOKU_DATE();
			}
		} else {
			deprDate = base.getSYUTOKU_DATE();
		}
		base.setDEPR_DATE(deprDate);
		
		cell = row.getCell(EC.SYUTOKU_COST.ordinal());
		if (cell != null) {
			// new BigDecimal(double) keeps the double's exact binary value, so whole numbers such
			// as 1500000 come through unchanged.
			base.setSYUTOKU_COST(new BigDecimal(getNumericValue(cell)));
		} else {
			base.setSYUTOKU_COST(null);
		}
		
		// Every base row is stamped with the current date and the logged-in program and user
		// codes.
		base.setINP_DATE(Util.getCurrentDate());
		base.setPRG_ID(getProgramCode());
		base.setUSR_ID(getUserCode());
		
		return base;
	}

	/**
	 * 帳簿へのマッピング
	 * @param row
	 * @param bookNo 
	 * @param faControl 
	 * @param tradeNo 
	 * @param kisyuMonth 
	 * @return 帳簿
	 * @throws TException 
	 */
	protected FaBook mapBook(Row row, int bookNo, FaControll faControl, String tradeNo , int kisyuMonth) throws TException {
		
		// Builds the key-currency trade detail for one book from the row, then its charge
		// sub-details. Under IFRS it also builds a functional-currency copy. The fixed values
		// below, together with faControl and kisyuMonth, place every imported trade at the start
		// of the current fiscal year.
		FaBook book = new FaBook();
		book.setBookNo(bookNo);
		FaTradeDtl trade = new FaTradeDtl();

		Cell cell = row.getCell(EC.KAI_CODE.ordinal());
		trade.setKAI_CODE(cell != null ? cell.getStringCellValue().trim() : null);
		// Every row in a file gets the same tradeNo from getConvertedData.
		trade.setTRADE_NO(tradeNo);
		trade.setBOOK_NO(bookNo);
		// The primary detail is tagged as key currency; the IFRS copy below is switched to
		// functional.
		trade.setCurType(CurrencyType.KEY);
		
		cell = row.getCell(EC.ASSET_NO.ordinal());
		// Uses the same code conversion as the base detail, so both records carry an identical
		// asset number.
		trade.setASSET_NO(getCodeValue(cell));

		cell = row.getCell(EC.ASSET_SUB_NO.ordinal());
		trade.setASSET_SUB_NO(cell != null ? cell.toString().replace(".0", "").trim() : null);
		
		cell = row.getCell(EC.DEP_CODE.ordinal());
		trade.setDEP_CODE(cell != null ? cell.toString().replace(".0", "").trim() : null);
		
		trade.setASSET_ACT_FLG(0);
		// Year and period come from the company's control info. TUKIDO_S is that period plus one,
		// so period 12 gives 13.
		trade.setNENDO(faControl.getFISCALYEAR());
		trade.setTUKIDO_T(1);
		trade.setTUKIDO_S(faControl.getFISCALPERIOD() + 1);
		// The transaction date is built from the fiscal year, the company's start month and day 1.
		trade.setTRANSACT_DATE(DateUtil.getDate(faControl.getFISCALYEAR(), kisyuMonth, 1));
		trade.setTRANSACT_KBN(0);
		trade.setDEL_KBN(0);
		
		cell = row.getCell(EC.ASSETKIND_CODE.ordinal());
		trade.setASSETKIND_CODE(cell != null ? cell.toString().replace(".0", "").trim() : null);
		
		cell = row.getCell(EC.DEPR_RATE.ordinal());
		BigDecimal deprRate = null;
		if (cell != null) {
			deprRate = BigDecimal.valueOf(getNumericValue(cell));
			// The sheet holds a percentage, stored as a fraction cut to 4 decimals with
			// ROUND_FLOOR. 6.25 becomes 0.0625, and 33.33333 becomes 0.3333333, which floors to
			// 0.3333.
			deprRate = deprRate.divide(new BigDecimal("100"), 4, BigDecimal.ROUND_FLOOR);
		}
		trade.setDEPR_RATE(deprRate);
		
		cell = row.getCell(EC.QUANTITY.ordinal());
		BigDecimal quantity = null;
		if (cell != null) {
			quantity = new BigDecimal(getNumericValue(cell));
		}
		trade.setQUANTITY(quantity);
		
		cell = row.getCell(EC.ESTIMATED_LIFE.ordinal());
		BigDecimal estimatedLife = null;
		if (cell != null) {
			estimatedLife = new BigDecimal(getNumericValue(cell));
		}
		trade.setESTIMATED_LIFE(estimatedLife);
		
		cell = row.getCell(EC.CITY_CODE.ordinal());
		trade.setCITY_CODE(cell != null ? cell.toString().replace(".0", "").trim() : null);
		// 取引先
		cell = row.getCell(EC.BUY_TRI_CODE.ordinal());
		trade.setBUY_TRI_CODE(cell != null ? cell.toString().replace(".0", "").trim() : null);
		// 現在価値
		cell = row.getCell(EC.VALUE_AMOUNT.ordinal());
		BigDecimal valueAmount = null;
		if (cell != null) {
			valueAmount = new BigDecimal(getNumericValue(cell));
		}
		trade.setVALUE_AMOUNT(valueAmount);
		
		cell = row.getCell(EC.BEGIN_SYUTOKU_COST.ordinal());
		// Unlike most amounts, a missing cell here gives zero instead of null, because the value
		// may be reduced below.
		BigDecimal beginSyutokuCost = new BigDecimal(cell != null ? getNumericValue(cell) : 0);
		cell = row.getCell(EC.ASSYUKU_METHOD.ordinal());
		String AssyukuMetodName = cell != null ? cell.getStringCellValue() : null;
		// A missing method cell passes null to FaConst.getAssyukuMethodInt. The result picks which
		// reserve columns are read below.
		int assyukuMethod = FaConst.getAssyukuMethodInt(AssyukuMetodName);
		// 方式1の場合は期首取得価額から期首積立金残高を差し引く
		if (assyukuMethod == 1) {
			// For method 1 the opening reserve is taken off the opening acquisition cost.
			// 1,000,000 with a reserve of 200,000 stores 800,000.
			cell = row.getCell(EC.BEGIN_ASSYUKU_SYUTOKU_RESV.ordinal());
			BigDecimal beginAssyukuCost = new BigDecimal(cell != null ? getNumericValue(cell) : 0);
			
			beginSyutokuCost = beginSyutokuCost.subtract(beginAssyukuCost);
		}
		// The value stored is the adjusted cost when the method is 1, and the cell value or zero
		// otherwise.
		trade.setBEGIN_SYUTOKU_COST(beginSyutokuCost);
		
		cell = row.getCell(EC.BEGIN_GENSON_COST.ordinal());
		BigDecimal beginGensonCost = null;
		if (cell != null) {
			beginGensonCost = new BigDecimal(getNumericValue(cell));
		}
		trade.setBEGIN_GENSON_COST(beginGensonCost);
		
		cell = row.getCell(EC.BEGIN_BOKA_COST.ordinal());
		BigDecimal beginCost = null;
		if (cell != null) {
			beginCost = new BigDecimal(getNumericValue(cell));
		}
		trade.setBEGIN_BOKA_COST(beginCost);
		
		cell = row.getCell(EC.REV_COST.ordinal());
		BigDecimal revCost = null;
		if (cell != null) {
			revCost = new BigDecimal(getNumericValue(cell));
		}
		trade.setREV_COST(revCost);
		
		cell = row.getCell(EC.SALVAGE_AMOUNT.ordinal());
		BigDecimal salvageAmount = null;
		if (cell != null) {
			salvageAmount = new BigDecimal(getNumericValue(cell));
		}
		trade.setSALVAGE_AMOUNT(salvageAmount);
		cell = row.getCell(EC.SINKOKU_VALUE_AMOUNT.ordinal());
		BigDecimal sinkokuValueAmount = null;
		if (cell != null) {
			sinkokuValueAmount = new BigDecimal(getNumericValue(cell));
		}
		trade.setSINKOKU_VALUE_AMOUNT(sinkokuValueAmount);
		cell = row.getCell(EC.CHANGE_BEGIN_BOKA_COST.ordinal());
		BigDecimal changeBeginBokaCost = null;
		if (cell != null) {
			changeBeginBokaCost = new BigDecimal(getNumericValue(cell));
		}
		trade.setCHANGE_BEGIN_BOKA_COST(changeBeginBokaCost);
		cell = row.getCell(EC.CHANGE_ESTIMATED_LIFE.ordinal());
		if (cell != null) {
			BigDecimal changeEstimatedLife = new BigDecimal(getNumericValue(cell));
			trade.setCHANGE_ESTIMATED_LIFE(changeEstimatedLife);
		} else {
			trade.setCHANGE_ESTIMATED_LIFE(null);
		}
		cell = row.getCell(EC.ASSYUKU_METHOD.ordinal());
		// The method number worked out above is stored as read, so the reserve columns stay
		// consistent with it.
		trade.setASSYUKU_METHOD(assyukuMethod);
		// 期首積立金残高（方式0以外の場合のみ）
		BigDecimal beginAssyukuCost = BigDecimal.ZERO;
		
		// For method 0 the reserve is zero, not null, whatever the column holds. Other methods
		// read the column, with a missing cell giving zero.
		if (assyukuMethod != 0) {
			cell = row.getCell(EC.BEGIN_ASSYUKU_SYUTOKU_RESV.ordinal());
			beginAssyukuCost = new BigDecimal(cell != null ? getNumericValue(cell) : 0);
		}
		trade.setBEGIN_ASSYUKU_SYUTOKU_RESV(beginAssyukuCost);
		// 方式2の場合のみ設定
		BigDecimal beginAssyukuBokaCost = BigDecimal.ZERO;
		// Only method 2 reads the second reserve column; every other method stores zero.
		if (assyukuMethod == 2) {
			cell = row.getCell(EC.BEGIN_ASSYUKU_BOKA_RESV.ordinal());
			beginAssyukuBokaCost = new BigDecimal(cell != null ? getNumericValue(cell) : 0);
		}
		trade.setBEGIN_ASSYUKU_BOKA_RESV(beginAssyukuBokaCost);
		// The same current date, program code and user code stamp the trade as the base detail.
		trade.setINP_DATE(Util.getCurrentDate());
		trade.setPRG_ID(getProgramCode());
		trade.setUSR_ID(getUserCode());
		
		// 負担部門
		cell = row.getCell(EC.CHARGE_DEP_CODE.ordinal());
		// Numeric department cells have ".0" removed, so 101 is read as "101" before splitting on
		// commas.
		String chargeDepCodeList[] = cell != null ? cell.toString().replace(".0", "").trim().split(",") : null;
		
		// 負担割合
		cell = row.getCell(EC.CHARGE_RATE.ordinal());
		// The rate column is read as text, from a number cell too, so that several comma-separated
		// rates can sit in one cell.
		String chargeRateList []   = cell != null ? getCodeValue(cell).split(",") : null;
		
		// 負担部門・負担割合の個数は一致
		for (int i = 0; i < chargeDepCodeList.length; i++) {		
			// One sub-detail is built per charge department, and it takes the rate at the same
			// index. Validation made both counts equal whenever a rate is given. "D1,D2" with
			// "60,40" gives two sub-details, one at 60 and one at 40. Key fields are copied from
			// the trade, so they must already be set above.
			FaTradeSubDtl subTrade = new FaTradeSubDtl();
			subTrade.setCurType(CurrencyType.KEY);
			subTrade.setKAI_CODE(trade.getKAI_CODE());
			subTrade.setTRADE_NO(trade.getTRADE_NO());
			subTrade.setTRANSACT_KBN(trade.getTRANSACT_KBN());
			subTrade.setBOOK_NO(trade.getBOOK_NO());
			subTrade.setASSET_NO(trade.getASSET_NO());
			subTrade.setASSET_SUB_NO(trade.getASSET_SUB_NO());
			subTrade.setCHARGE_DEP_CODE(chargeDepCodeList[i]);
			// The rate text goes straight into new BigDecimal(String), so "60" is stored as 60,
			// without the percent-to-fraction step used for the depreciation rate.
			subTrade.setCHARGE_RATE(new BigDecimal(chargeRateList[i]));
			subTrade.setINP_DATE(Util.getCurrentDate());
			subTrade.setPRG_ID(getProgramCode());
			subTrade.setUSR_ID(getUserCode());
			
			trade.addFaTradeSubDtl(subTrade);
		}
		
		// The key-currency trade is attached before any functional copy is made.
		book.addTrade(trade);
		
		// Only IFRS companies get a second, functional-currency trade detail in the book.
		if (getCompany().getAccountConfig().isUseIfrs()) {

			// 機能通貨用の取引明細
			FaTradeDtl funcTrade = trade.clone();
			// The clone is taken after the sub-details were added, so they are reachable through
			// funcTrade when the loop below retags them.
			funcTrade.setCurType(CurrencyType.FUNCTIONAL);

			S2Container container = SingletonS2ContainerFactory.getContainer();
			RateManager rateMan = (RateManager) container.getComponent(RateManager.class);
			// 基軸通貨コード
			String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
			
			BigDecimal rate;
			// When key and functional currencies share a code the rate is 1. Otherwise the rate
			// for the acquisition date is fetched from the FNC_RATE_MST table for this company.
			if (curCode.equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
				rate = BigDecimal.ONE;
			} else {
				cell = row.getCell(EC.SYUTOKU_DATE.ordinal());
				Date date = cell != null ? getDateValue(cell) : null;
				rate = rateMan.getRate(getCompany().getCode(), curCode, date, "FNC_RATE_MST");
			}
			
			TCalculator calculator = TCalculatorFactory.getCalculator();
			TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
			// 換算方式は会社設定の逆
			exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION?
		            ConvertType.DIVIDE : ConvertType.MULTIPLICATION);
			exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
			// Rounding follows the company's exchange fraction setting and the functional
			// currency's decimal places.
			exchangeParam.setDigit(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());
			exchangeParam.setRate(rate);

			/** 「現在価値」取得 */

			exchangeParam.setForeignAmount(trade.getVALUE_AMOUNT());
			// The value amount is converted with the rate and settings above and stored on the
			// functional copy.
			funcTrade.setVALUE_AMOUNT(calculator.exchangeKeyAmount(exchangeParam));
			/** 期首取得価額 */
			exchangeParam.setForeignAmount(trade.getBEGIN_SYUTOKU_COST());
			funcTrade.setBEGIN_SYUTOKU_COST(beginSyutokuCost);
			/** 期首減損額 */
			exchangeParam.setForeignAmount(trade.getBEGIN_GENSON_COST());
			funcTrade.setBEGIN_GENSON_COST(beginGensonCost);
			/** 期首簿価 */
			exchangeParam.setForeignAmount(trade.getBEGIN_BOKA_COST());
			funcTrade.setBEGIN_BOKA_COST(beginCost);
			/** 再評価額 */
			exchangeParam.setForeignAmount(trade.getREV_COST());
			funcTrade.setREV_COST(revCost);
			/** 残存価格 */
			exchangeParam.setForeignAmount(trade.getSALVAGE_AMOUNT());
			funcTrade.setSALVAGE_AMOUNT(salvageAmount);
			/** スクラップ価格 */
			exchangeParam.setForeignAmount(trade.getSINKOKU_VALUE_AMOUNT());
			funcTrade.setSINKOKU_VALUE_AMOUNT(sinkokuValueAmount);
			/** 償却後訂正簿価 */
			exchangeParam.setForeignAmount(trade.getCHANGE_BEGIN_BOKA_COST());
			funcTrade.setCHANGE_BEGIN_BOKA_COST(changeBeginBokaCost);
			/** 積立金残高更新 */
			exchangeParam.setForeignAmount(trade.getBEGIN_ASSYUKU_SYUTOKU_RESV());
			funcTrade.setBEGIN_ASSYUKU_SYUTOKU_RESV(beginAssyukuCost);
			/** 償却累計更新 */
			exchangeParam.setForeignAmount(trade.getBEGIN_ASSYUKU_BOKA_RESV());
			funcTrade.setBEGIN_ASSYUKU_BOKA_RESV(beginAssyukuBokaCost);
			
			// 資産負担部門の通貨タイプを機能通貨用に変更する
			for (FaTradeSubDtl subTrade : funcTrade.getTradeSubDtlList()) {
				// Retags each sub-detail reached through funcTrade as functional currency so it
				// matches its parent.
				subTrade.setCurType(CurrencyType.FUNCTIONAL);
			}

			// The functional trade is stored separately from the key-currency trade added above.
			book.addFuncTrade(funcTrade);
		}

		return book;
	}
	
	/**
	 * Called at the start of getConvertedData, so each run collects errors into a new, empty
	 * holder.
	 */
	public TErroneousAssetImportDataException createErroeousAssetImportDataException(){
		return new TErroneousAssetImportDataException();
	}
	
	/**
	 * Row-level errors have no trade detail attached. The index passed in is always the 1-based
	 * sheet row number.
	 */
	public void addError( int index, String msg ) {
		addError(null, index, msg);
	}
	
	/**
	 * エラーメッセージを追加する
	 * @param dd
	 * @param index
	 * @param msg
	 */
	public void addError(FaTradeDtl dd, int index, String msg) {
		// Builds an inner ErrorContent of the current holder, so errorContents must already exist.
		// Calling checkCsvData before getConvertedData has set it fails here.
		TErroneousAssetImportDataException.ErrorContent content = errorContents.new ErrorContent(dd, index, msg);
		errorContents.addErrorContent(content);
	}
	
	/**
	 * 取込データの会社コードがログイン会社と一致するかチェック
	 * @param companyCode 会社コード
	 * @return true:OK/false:NG
	 */
	public boolean checkCompanyCode(String companyCode) {
		// The comparison is exact, with no trimming or case folding; callers pass already trimmed
		// text.
		if( getCompanyCode().equals(companyCode)  == false ) return false;		
		return true;
	}
	
	/**
	 * 値が数値かチェック
	 * @param data
	 * @param index
	 * @param col
	 * @return true 数値 false 数値ではない
	 */
	public boolean checkNumber(List<String> data, int index, AssetImportDataType col) {
		// Empty values pass, leaving required-ness to the must check in checkCsvData.
		if (Util.isNullOrEmpty(data.get(col.ordinal()))) {
			return true;
		}
		
		// Full-width digits fail even if Util.isNumber would accept them. The message uses the
		// C02160 word for the target type.
		if (StringUtil.containsFullSize(data.get(col.ordinal())) || !Util.isNumber(data.get(col.ordinal()))) {
			addError(index, getMessage("{0}行目 {1}カラム目:{2}が{3}に変換できません。{4}",
					index, col.ordinal() + 1, col.name, "C02160", data.get(col.ordinal())));
			return false;
		}
		return true;
	}
	
	/**
	 * 値が日付かチェック
	 * @param data
	 * @param index
	 * @param col
	 * @param isYMD
	 * @return true OK/false NG
	 */
	public boolean checkDate(List<String> data, int index, AssetImportDataType col, boolean isYMD) {
		// The text must be exactly 10 characters when isYMD is set, or 12 otherwise, before
		// parsing is tried. A wrong length is reported without parsing.
		String checkDate = data.get(col.ordinal());
		if (Util.isNullOrEmpty(checkDate)) {
			return true;
		}
		
		boolean hasDateError = false;
		// 桁数チェック
		int size = checkDate.length();
		if (size != 10 && isYMD) {
			// YMD
			hasDateError = true;
		}
		if (size != 12 && !isYMD) {
			// YMDHM
			hasDateError = true;
		}
		
		// DateUtil.toDate is the final test; a ParseException marks the value as bad.
		if (!hasDateError) {
				try {
					if (isYMD) {
						DateUtil.toDate(checkDate);
					} else {
						DateUtil.toDate(checkDate);
					}
				} catch (ParseException e) {
					hasDateError = true;
				}
		}
		
		// The message uses C00446 for year-month-day columns and C02906 for the other form.
		if (hasDateError) {
			if (isYMD) {
				addError(index, getMessage("{0}行目 {1}カラム目:{2}が{3}に変換できません。{4}",
						index, col.ordinal() + 1, col.name, "C00446", checkDate));
			} else {
				addError(index, getMessage("{0}行目 {1}カラム目:{2}が{3}に変換できません。{4}",
						index, col.ordinal() + 1, col.name, "C02906", checkDate));
			}
			return false;
		}
		return true;
	}
	
	/**
	 * 値が金額かチェック
	 * @param data
	 * @param index
	 * @param col
	 * @return true OK/false NG
	 */
	public boolean checkAmount(List<String> data, int index, AssetImportDataType col) {
		// Blank passes, and text must be half-width and numeric as in checkNumber. The parsed
		// value must then lie within MIN_VALUE and MAX_VALUE, inclusive. 10000000000000 is above
		// MAX_VALUE and fails.
		if (Util.isNullOrEmpty(data.get(col.ordinal()))) {
			return true;
		}

		if (StringUtil.containsFullSize(data.get(col.ordinal())) || !Util.isNumber(data.get(col.ordinal()))) {
			addError(index, getMessage("{0}行目 {1}カラム目:{2}が{3}に変換できません。{4}",
					index, col.ordinal() + 1, col.name, "C02160", data.get(col.ordinal())));
			return false;
		}
		
		BigDecimal val = DecimalUtil.toBigDecimal(data.get(col.ordinal()));
		
		// BigDecimal.compareTo returns exactly 1, 0 or -1, so these equality tests cover every
		// greater and every less case.
		if (val.compareTo(MAX_VALUE) == 1) {
			addError(index, getMessage("{0}行目 {1}カラム目:{2}の値が{3}を超えています。{4}",
					index, col.ordinal() + 1, col.name, NumberFormatUtil.formatNumber(MAX_VALUE, 4),
					NumberFormatUtil.formatNumber(val, 4)));
			return false;
		} else if (val.compareTo(MIN_VALUE) == -1) {
			addError(index, getMessage("{0}行目 {1}カラム目:{2}の値が{3}を超えています。{4}",
					index, col.ordinal() + 1, col.name, NumberFormatUtil.formatNumber(MIN_VALUE, 4),
					NumberFormatUtil.formatNumber(val, 4)));
			return false;
		}
		
		return true;
	}
}
