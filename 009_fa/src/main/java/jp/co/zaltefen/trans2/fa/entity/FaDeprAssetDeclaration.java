package jp.co.zaltefen.trans2.fa.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;

/**
 * 償却資産申告書 パラメータ
 */
public class FaDeprAssetDeclaration extends TransferBase {

	/** 表紙オブジェクト */
	protected FaDeprAssetDeclarationCover cover = null;

	/** 本体リストオブジェクト（インクリメント） */
	protected List<FaDeprAssetDeclarationInc> inc = null;

	/** 本体リストオブジェクト（デクリメント） */
	protected List<FaDeprAssetDeclarationDec> dec = null;

	/** 償却資産申告マスタEntity */
	protected FaDeclareMst declareMst = null;

	/**
	 * 償却資産申告マスタEntityを取得します。
	 * 
	 * @return 償却資産申告マスタEntity
	 */
	public FaDeclareMst getDeclareMst() {
		return declareMst;
	}

	/**
	 * 償却資産申告マスタEntityを設定します。
	 * 
	 * @param declareMst 償却資産申告マスタEntity
	 */
	public void setDeclareMst(FaDeclareMst declareMst) {
		this.declareMst = declareMst;
	}

	/**
	 * 本体オブジェクト（インクリメント）のListオブジェクトを取得します。<br>
	 * <br>
	 * 本体オブジェクト（インクリメント）のListオブジェクト
	 * 
	 * @return inc
	 */
	public List<FaDeprAssetDeclarationInc> getInc() {
		// Returns null until setInc or addFaDeprAssetDeclarationInc is called. Callers must check
		// for null before iterating.
		return inc;
	}

	/**
	 * 本体オブジェクト（インクリメント）のListオブジェクトを設定します。<br>
	 * <br>
	 * 本体オブジェクト（インクリメント）のListオブジェクト
	 * 
	 * @param inc 本体オブジェクト（インクリメント）のListオブジェクト
	 */
	public void setInc(List<FaDeprAssetDeclarationInc> inc) {
		// Replaces the list reference, not its contents. Passing null clears it, and the next add
		// starts a new ArrayList.
		this.inc = inc;
	}

	/**
	 * 表紙オブジェクトを取得します。
	 * 
	 * @return cover
	 */
	public FaDeprAssetDeclarationCover getCover() {
		return cover;
	}

	/**
	 * 表紙オブジェクトを設定します。
	 * 
	 * @param cover 表紙オブジェクト
	 */
	public void setCover(FaDeprAssetDeclarationCover cover) {
		this.cover = cover;
	}

	/**
	 * 本体オブジェクト（インクリメント）のListオブジェクトに追加します。
	 * 
	 * @param inc 本体オブジェクト（インクリメント）
	 */
	public void addFaDeprAssetDeclarationInc(FaDeprAssetDeclarationInc inc) {
		// The list is created on first add, so a declaration with no rows keeps inc as null
		// instead of an empty list.
		if (this.inc == null) {
			this.inc = new ArrayList<FaDeprAssetDeclarationInc>();
		}
		// Null elements and duplicates are appended as given. After setInc, this adds to the
		// caller's own list object.
		this.inc.add(inc);
	}

	/**
	 * 本体オブジェクト（デクリメント）のListオブジェクトを取得します。<br>
	 * <br>
	 * 本体オブジェクト（デクリメント）のListオブジェクト
	 * 
	 * @return dec
	 */
	public List<FaDeprAssetDeclarationDec> getDec() {
		// Returns null until setDec or addFaDeprAssetDeclarationDec is called.
		return dec;
	}

	/**
	 * 本体オブジェクト（デクリメント）のListオブジェクトを設定します。<br>
	 * <br>
	 * 本体オブジェクト（デクリメント）のListオブジェクト
	 * 
	 * @param dec 本体オブジェクト（デクリメント）のListオブジェクト
	 */
	public void setDec(List<FaDeprAssetDeclarationDec> dec) {
		this.dec = dec;
	}

	/**
	 * 本体オブジェクト（デクリメント）のListオブジェクトに追加します。
	 * 
	 * @param dec 本体オブジェクト（デクリメント）
	 */
	public void addFaDeprAssetDeclarationDec(FaDeprAssetDeclarationDec dec) {
		// Created lazily on first add, just like inc.
		if (this.dec == null) {
			this.dec = new ArrayList<FaDeprAssetDeclarationDec>();
		}
		this.dec.add(dec);
	}

}
