/*
 * Implements the fixed-asset manager by handing each operation to a component obtained through
 * TModel's getComponent and then recomputing the figures that depend on it. After an entry,
 * removal, sale, move, impairment or retirement-obligation change is handed to its component, the
 * method runs some of four recalculations: ordinary depreciation, assyuku reserve depreciation,
 * jokyo depreciation and interest. Each recalculation re-reads the asset by company code, asset
 * number and sub number, then saves its own result. Corrections first re-read the stored asset and
 * copy the input's TEK and TEK_CODE onto it (the move correction copies nothing), then cancel
 * using that copy and redo the operation with the caller's input. The class holds no fields, so
 * all state passes through the Fa objects and whatever the components store.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetDelete;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetEntry;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetGetter;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetImpairment;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetMove;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetPackageSell;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetRemove;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetSell;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetTruncate;
import jp.co.zaltefen.trans2.fa.logic.asset.RetirementObligation;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.fa.logic.depr.Depreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.interest.CalculateInterest;
import jp.co.zaltefen.trans2.fa.logic.depr.jokyo.JokyoDepreciater;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 固定資産マネージャー
 */
public class FaManagerImpl extends TModel implements FaManager {

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#entryNewFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public Fa entryNewFa(Fa fa) throws Exception {
        // The entry is stored first, and both recalculations then work from the returned Fa's
        // keys. Only ordinary and assyuku depreciation run on entry; jokyo depreciation and
        // interest are not recalculated here.
        AssetEntry logic = (AssetEntry) getComponent(AssetEntry.class);
        Fa rtFa = logic.entryNewFa(fa);
        depreciate(rtFa);
        depreciateAssyukuResv(rtFa);
        return rtFa;
    }
    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void modifyFa(Fa fa) throws Exception
    {
	  //前データを取得して、入力のあった部分だけ補正する
	  Fa preFa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), 
			  fa.getBase().getASSET_SUB_NO());
	  // Only TEK and TEK_CODE are carried from the input's current trade onto the stored copy, so
	  // deleteFa receives the stored asset with the new description while every other field keeps
	  // its stored value.
	  preFa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());
	  preFa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
	  
	  //削除して再登録
	  deleteFa(preFa);
	  // Re-entry uses the caller's object, so the replacement takes all its values from the input
	  // and goes through the same two depreciation steps as a new entry.
	  entryNewFa(fa);
    }
    
    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyFaBaseInfo(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void modifyFaBaseInfo(Fa fa) throws Exception
    {
	  // Only the base record is written, stamped with the user, program and current time from
	  // TModel. No depreciation or interest recalculation follows this update.
	  FaBaseDtlDao baseDao = (FaBaseDtlDao)getComponent(FaBaseDtlDao.class);
	  fa.getBase().setUSR_ID(getUserCode());
	  fa.getBase().setPRG_ID(getProgramCode());
	  fa.getBase().setUPD_DATE(getNow());
	  baseDao.updateData(fa.getBase());
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#deleteFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void deleteFa(Fa fa) throws Exception
    {
        // Passes straight to AssetDelete; unlike entry, no recalculation follows.
        AssetDelete logic = (AssetDelete) getComponent(AssetDelete.class);
        logic.deleteFa(fa);
    }
    
    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#truncateFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void truncateFa(Fa fa) throws Exception
    {
        AssetTruncate logic = (AssetTruncate) getComponent(AssetTruncate.class);
        logic.truncateFa(fa);
    }
    
    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#removeFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void removeFa(Fa fa) throws Exception
    {
        // The removal is handed to AssetRemove before any recalculation, because each step below
        // re-reads the asset by its keys rather than using fa's contents.
        AssetRemove logic = (AssetRemove) getComponent(AssetRemove.class);
        logic.removeFa(fa);
        //除却後、償却、状況償却、利子を再計算
        depreciate(fa);
        depreciateAssyukuResv(fa);
        jokyoDepreciate(fa);
        calculateInterest(fa);
    }
    
    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelRemoveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void cancelRemoveFa(Fa fa) throws Exception
    {
	  // After the cancel, the same four recalculations run as for removal. fa supplies only its
	  // keys to them, so it needs no refresh first.
	  AssetRemove logic = (AssetRemove) getComponent(AssetRemove.class);
	  logic.cancelRemoveFa(fa);
  
	  //取消後、償却再計算。再取得する必要なし
	  depreciate(fa);
      depreciateAssyukuResv(fa);
	  jokyoDepreciate(fa);
	  calculateInterest(fa);
    }
    
    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyRemoveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void modifyRemoveFa(Fa fa) throws Exception
    {
        //再取得
        Fa modifyfa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());
        // The stored copy takes the input's TEK_CODE and TEK, so the cancel uses the corrected
        // description. The removal is then redone with the caller's fa, which carries the
        // corrected removal data.
        modifyfa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
        modifyfa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());
        
        //取り消して再登録
        cancelRemoveFa(modifyfa);
        removeFa(fa);    	
    }

    /**
     *  @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#sellFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void sellFa(Fa fa) throws Exception
    {
        // As with removal, the sale is stored first and then all four recalculations run from
        // fresh reads of the asset.
        AssetSell logic = (AssetSell) getComponent(AssetSell.class);
        logic.sellFa(fa);
        //売却後、償却、状況償却、利子を再計算
        depreciate(fa);
        depreciateAssyukuResv(fa);
        jokyoDepreciate(fa);
        calculateInterest(fa);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelSellFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void cancelSellFa(Fa fa) throws Exception
    {
    	  // Cancelling a sale triggers the same four recalculations as the sale itself.
    	  AssetSell logic = (AssetSell) getComponent(AssetSell.class);
    	  logic.cancelSellFa(fa);

  	  //取消後、償却再計算。再取得する必要なし
    	  depreciate(fa);
          depreciateAssyukuResv(fa);
    	  jokyoDepreciate(fa);
    	  calculateInterest(fa);
    }

    /**
    * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifySellFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
    */
   @Override
   public void modifySellFa(Fa fa) throws Exception
   {
       //再取得
       Fa modifyfa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());
       // This is the same cancel-and-redo pattern as modifyRemoveFa: the stored copy with the
       // input's description is cancelled, then the sale is redone with the caller's fa.
       modifyfa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
       modifyfa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());
       
       cancelSellFa(modifyfa);
       sellFa(fa);    	
   }
   
    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#moveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void moveFa(Fa fa) throws Exception
    {
        //移動額が現在の取得価額と同じなら全額移動
        boolean isAll = false;
        // The stored asset is read before AssetMove changes anything, so its current cost is the
        // pre-move value. Example: a stored cost of 1,000,000 with a move amount of 1,000,000
        // gives isAll true; a move amount of 400,000 leaves it false. compareTo is used, so only a
        // result of zero counts as equal.
        Fa preFa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());
        if (preFa.getCurrentBook().getCurrentCost().compareTo(fa.getCurrentTradeFromAll().getDEC_SYUTOKU_COST()) == 0) {
            isAll = true;
        }

        // moveFaFrom returns the source asset after the move, and that source is fully
        // recalculated before moveFaTo runs.
        AssetMove logic = (AssetMove) getComponent(AssetMove.class);
        Fa movedFaFrom = logic.moveFaFrom(fa);
        depreciate(movedFaFrom);
        depreciateAssyukuResv(movedFaFrom);
        jokyoDepreciate(movedFaFrom);
        calculateInterest(movedFaFrom);

        // isAll tells AssetMove whether the whole cost moved. A null result means there is no
        // destination asset to recalculate, so the method ends after the source has already been
        // handled.
        Fa movedFaTo = logic.moveFaTo(fa, isAll);
        if (movedFaTo == null) {
            return;
        }

        depreciate(movedFaTo);
        depreciateAssyukuResv(movedFaTo);
        jokyoDepreciate(movedFaTo);
        calculateInterest(movedFaTo);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelMoveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void cancelMoveFa(Fa fa) throws Exception
    {
        // Destination assets are found among the trades that share the current trade's TRADE_NO
        // and have a different ASSET_SUB_NO. Example: if sub number 0001 moved to 0002 under one
        // trade number, that number's trades include both 0001 and 0002, and only 0002 is
        // collected.
        TradeManager tm = (TradeManager) getComponent(TradeManager.class);
        //再移動した先にある移動取引の取消
        List<FaTradeDtl> tradeList = tm.getTrade(fa.getBase().getKAI_CODE(), fa.getCurrentTradeFromAll().getTRADE_NO());
        List<Fa> cancelFaList = new ArrayList<Fa>();
        for (FaTradeDtl trade : tradeList) {
            if (!fa.getBase().getASSET_SUB_NO().equals(trade.getASSET_SUB_NO())) {
                Fa moveToFa = getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO());
                cancelFaList.add(moveToFa);
            }
        }

        // The destination list was read before this cancel call, so it reflects the trade rows as
        // they stood before the move was cancelled.
        AssetMove logic = (AssetMove) getComponent(AssetMove.class);
        logic.cancelMoveFa(fa);
        //取消後、償却再計算。再取得する必要なし

        depreciate(fa);
        depreciateAssyukuResv(fa);
        jokyoDepreciate(fa);
        calculateInterest(fa);

        // Destinations get cancel calls instead of recalculation. These use the copies read before
        // the cancel, and the cancel helpers do not re-read the asset.
        for (Fa cancelFa : cancelFaList) {
            cancelDepreciate(cancelFa);
            cancelAssyukuDepreciate(cancelFa);
            cancelJokyoDepreciate(cancelFa);
            cancelInterest(cancelFa);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyMoveFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void modifyMoveFa(Fa fa) throws Exception
    {
        //再取得
        Fa modifyfa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());
        // Unlike the other corrections, nothing is copied from the input onto the stored copy
        // before it is cancelled.
        cancelMoveFa(modifyfa);
        moveFa(fa);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getMoveToFa(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public Fa getMoveToFa(Fa fa) throws Exception
    {
        // This uses the same trade lookup as cancelMoveFa but returns only the first asset with a
        // different sub number. It returns null when the list is empty or holds only this asset's
        // own sub number.
        TradeManager tm = (TradeManager) getComponent(TradeManager.class);
        //再移動した先にある移動取引を取得
        List<FaTradeDtl> tradeList = tm.getTrade(fa.getBase().getKAI_CODE(), fa.getCurrentTradeFromAll().getTRADE_NO());
        Fa moveToFa = null;
        for (FaTradeDtl trade : tradeList) {
            if (!fa.getBase().getASSET_SUB_NO().equals(trade.getASSET_SUB_NO())) {
                moveToFa = getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO());
                break;
            }
        }
        return moveToFa;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#impaireFa(java.util.List)
     */
    @Override
    public void impaireFa(List<Fa> faList) throws Exception
    {
        // Each impaired asset gets ordinary, assyuku and jokyo depreciation recalculated; interest
        // is not recalculated after impairment.
        AssetImpairment logic = (AssetImpairment) getComponent(AssetImpairment.class);
        logic.impaireFa(faList);

        //減損した資産の償却を再計算
        for (Fa fa : faList) {
            depreciate(fa);
            depreciateAssyukuResv(fa);
            jokyoDepreciate(fa);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#impaireFaTrade(java.util.List)
     */
    @Override
    public void impaireFaTrade(List<FaTradeDtl> tradeList) throws Exception
    {
        // Each trade produces its own fresh read of the asset, with the trade added to the book
        // matching its BOOK_NO so the impairment logic sees it. Two trades for the same asset give
        // two separate Fa entries, each carrying one trade.
        List<Fa> faList = new ArrayList<Fa>();
        for (FaTradeDtl trade : tradeList) {
            Fa fa = getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO());
            fa.getFaBookByBookNo(trade.getBOOK_NO()).addTrade(trade);
            faList.add(fa);
        }
        impaireFa(faList);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelImpaireFa(java.util.List)
     */
    @Override
    public void cancelImpaireFa(List<Fa> faList) throws Exception
    {
        // The cancel is followed by the same three recalculations as impairment, again without
        // interest.
        AssetImpairment logic = (AssetImpairment) getComponent(AssetImpairment.class);
        logic.cancelImpaireFa(faList);
        //取消後、償却再計算。再取得する必要なし

        for (Fa fa : faList) {
            depreciate(fa);
            depreciateAssyukuResv(fa);
            jokyoDepreciate(fa);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyImpaireFa(java.util.List)
     */
    @Override
    public void modifyImpaireFa(List<Fa> faList) throws Exception
    {
        // The stored copies carry the input's TEK_CODE and TEK and are used only for the cancel.
        // The impairment is then redone with the caller's list, whose entries carry the corrected
        // data.
        List<Fa> modifyList = new ArrayList<Fa>();
        for (Fa fa : faList) {
            //再取得
            Fa modifyfa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa
                    .getBase()
                    .getASSET_SUB_NO());
            modifyfa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
            modifyfa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());
            modifyList.add(modifyfa);
        }
        cancelImpaireFa(modifyList);
        impaireFa(faList);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyImpaireFaTrade(java.util.List)
     */
    @Override
    public void modifyImpaireFaTrade(List<FaTradeDtl> tradeList) throws Exception
    {
        // This builds the list the same way as impaireFaTrade, but routes it through the
        // correction, so the stored impairment is cancelled before the new trades are applied.
        List<Fa> faList = new ArrayList<Fa>();
        for (FaTradeDtl trade : tradeList) {
            Fa fa = getFa(trade.getKAI_CODE(), trade.getASSET_NO(), trade.getASSET_SUB_NO());
            fa.getFaBookByBookNo(trade.getBOOK_NO()).addTrade(trade);
            faList.add(fa);
        }

        modifyImpaireFa(faList);
    }


    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getFa(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public Fa getFa(String kaiCode, String assetNo, String assetSubNo) throws Exception
    {
        // Every internal re-read in this class goes through this three-argument lookup.
        AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
        return logic.getFa(kaiCode, assetNo, assetSubNo);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getFa(java.lang.String, java.lang.String, java.lang.String, int)
     */
    @Override
    public Fa getFa(String kaiCode, String assetNo, String assetSubNo, int fiscalyear) throws Exception
    {
        // Passes null for depCode and asstKindCode, which makes it equivalent to the six-argument
        // overload with those two left null.
        AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
        return logic.getFa(kaiCode, assetNo, assetSubNo, fiscalyear, null, null);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getFa(jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon)
     */
    @Override
    public List<Fa> getFa(FaSearchConditon condition) throws Exception
    {
        AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
        return logic.getFa(condition);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getBeforeFa(jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon)
     */
    @Override
    public List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception
    {
        // The choice between this and getFa is made entirely inside AssetGetter; this method only
        // routes the condition to getBeforeFa.
        AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
        return logic.getBeforeFa(condition);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#getBaseDtl(jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon)
     */
    @Override
    public List<FaBaseDtl> getBaseDtl(FaSearchConditon condition) throws Exception
    {
        AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
        return logic.getBaseDtl(condition);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#depreciate(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public Fa depreciate(Fa fa) throws Exception
    {
        //最新のデータを再取得してから償却する
        fa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());
        // fa was replaced by a fresh read, so only its three keys matter and unsaved changes on
        // the caller's object never reach the calculation. The computed asset is saved and
        // returned, and the caller's own object is not updated.
        Depreciater depreciater = (Depreciater) getComponent(Depreciater.class);
        fa = depreciater.depreciate(fa);
        depreciater.saveDepreciation(fa);
        return fa;
    }

    /**
     * 圧縮積立金償却
     * @param fa
     * @throws Exception
     */
    public void depreciateAssyukuResv(Fa fa) throws Exception {
        //最新のデータを再取得してから償却する
        fa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());
        // This follows the same re-read, calculate and save pattern as depreciate but returns
        // nothing, so callers cannot see the result directly.
        AssyukuDepreciater depreciater = (AssyukuDepreciater) getComponent(AssyukuDepreciater.class);
        fa = depreciater.depreciate(fa);
        depreciater.saveDepreciation(fa);
    }

    /**
     * 償却を取消し
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void cancelDepreciate(Fa fa) throws Exception
    {
        // There is no re-read here; the object is used as passed, as in cancelMoveFa, where it was
        // read before the move was cancelled.
        Depreciater depreciater = (Depreciater) getComponent(Depreciater.class);
        depreciater.cancelDepreciate(fa);
        depreciater.saveDepreciation(fa);
    }

    /**
     * 圧縮積立金償却を取消し
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void cancelAssyukuDepreciate(Fa fa) throws Exception
    {
        // Mirrors cancelDepreciate for the assyuku reserve: cancel on the given object, then save.
        AssyukuDepreciater depreciater = (AssyukuDepreciater) getComponent(AssyukuDepreciater.class);
        depreciater.cancelDepreciate(fa);
        depreciater.saveDepreciation(fa);
    }

    /**
     * 状況償却を取消し
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void cancelJokyoDepreciate(Fa fa) throws Exception
    {
        // Mirrors cancelDepreciate for jokyo depreciation.
        JokyoDepreciater jokyo = (JokyoDepreciater) getComponent(JokyoDepreciater.class);
        jokyo.cancelDepreciate(fa);
        jokyo.saveDepreciation(fa);
    }

    /**
     * 利息の登録を取消し
     * @param fa 固定資産Bean
     */
    public void cancelInterest(Fa fa)
    {
        // Unlike the other cancel helpers, this one declares no checked exception.
        CalculateInterest interest = (CalculateInterest) getComponent(CalculateInterest.class);
        interest.cancel(fa);
        interest.saveResult(fa);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#simulateDepreciation(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void simulateDepreciation(Fa fa) throws Exception
    {
        // The simulation does no re-read and no save, and the calculators' return values are
        // discarded. Any result reaches the caller only through changes the calculators make to fa
        // itself, and all four run on that same object in turn.
        Depreciater depreciater = (Depreciater) getComponent(Depreciater.class);
        depreciater.depreciate(fa);
        AssyukuDepreciater assyuku = (AssyukuDepreciater) getComponent(AssyukuDepreciater.class);
        assyuku.depreciate(fa);
        JokyoDepreciater jokyo = (JokyoDepreciater) getComponent(JokyoDepreciater.class);
        jokyo.depreciate(fa);
        CalculateInterest intrest = (CalculateInterest) getComponent(CalculateInterest.class);
        intrest.calculateInterest(fa);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#entryRetirmentObligation(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void entryRetirmentObligation(Fa fa) throws Exception
    {
        // After the obligation is entered, only jokyo depreciation and interest are recalculated;
        // ordinary and assyuku depreciation are not.
        RetirementObligation logic = (RetirementObligation) getComponent(RetirementObligation.class);
        logic.entryRetirementObligation(fa);

        //登録後、状況償却と利子を再計算
        jokyoDepreciate(fa);
        calculateInterest(fa);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelRetirmentObligation(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void cancelRetirmentObligation(Fa fa) throws Exception
    {
        RetirementObligation logic = (RetirementObligation) getComponent(RetirementObligation.class);
        logic.cancelRetirementObligation(fa);

        //取消後、償却再計算。再取得する必要なし
        jokyoDepreciate(fa);
        calculateInterest(fa);
    }

    /**
     * Correction of a retirement obligation: the stored copy with the input's TEK_CODE and TEK is
     * cancelled, then the obligation is entered again from the caller's fa.
     */
    @Override
    public void modifyRetirmentObligation(Fa fa) throws Exception
    {
        //再取得
        Fa modifyfa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());
        modifyfa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
        modifyfa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());

        cancelRetirmentObligation(modifyfa);
        entryRetirmentObligation(fa);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#jokyoDepreciate(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public Fa jokyoDepreciate(Fa fa) throws Exception
    {
        // Re-reads by key like depreciate, so the caller's object contributes only its company
        // code, asset number and sub number.
        fa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());
        JokyoDepreciater jDepreciater = (JokyoDepreciater) getComponent(JokyoDepreciater.class);
        fa = jDepreciater.depreciate(fa);
        jDepreciater.saveDepreciation(fa);
        return fa;
    }


    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#calculateInterest(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public Fa calculateInterest(Fa fa) throws Exception
    {
        // The asset is re-read, its interest is calculated and saved, and the fresh object is
        // returned instead of the caller's.
        fa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa.getBase().getASSET_SUB_NO());
        CalculateInterest calculator = (CalculateInterest) getComponent(CalculateInterest.class);
        fa = calculator.calculateInterest(fa);
        calculator.saveResult(fa);

        return fa;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#packageSell(java.util.List)
     */
    @Override
    public void packageSell(List<Fa> faList) throws TException
    {
        // Any exception from the package sale or from a recalculation is wrapped in TException,
        // the only exception this interface method declares. Recalculation then runs once for each
        // listed asset.
        try {
            AssetPackageSell packSellMan = (AssetPackageSell) getComponent(AssetPackageSell.class);
            packSellMan.packageSellFa(faList);

            //売却された資産は償却や利子を計算
            for (Fa fa : faList) {
                depreciate(fa);
                depreciateAssyukuResv(fa);
                jokyoDepreciate(fa);
                calculateInterest(fa);
            }
        } catch (Exception e) {
            throw (new TException(e));
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#cancelPackageSell(java.util.List)
     */
    @Override
    public void cancelPackageSell(List<Fa> faList) throws TException
    {
        // As with packageSell, all four recalculations run for each asset after the cancel, and
        // failures are wrapped in TException.
        try {
            AssetPackageSell packSellMan = (AssetPackageSell) getComponent(AssetPackageSell.class);
            packSellMan.cancelPackageSellFa(faList);

            //売却取消後、償却や利子を再計算
            for (Fa fa : faList) {
                depreciate(fa);
                depreciateAssyukuResv(fa);
                jokyoDepreciate(fa);
                calculateInterest(fa);
            }
        } catch (Exception e) {
            throw (new TException(e));
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaManager#modifyPackageSell(java.util.List)
     */
    @Override
    public void modifyPackageSell(List<Fa> faList) throws TException
    {
        // All stored copies are read before anything is cancelled. cancelPackageSell and
        // packageSell already wrap their failures in TException, and this catch wraps whatever
        // escapes a second time.
        try {
            List<Fa> modifyList = new ArrayList<Fa>();
            for (Fa fa : faList) {
                //再取得
                Fa modifyfa = getFa(fa.getBase().getKAI_CODE(), fa.getBase().getASSET_NO(), fa
                    .getBase()
                    .getASSET_SUB_NO());
                modifyfa.getCurrentTradeFromAll().setTEK_CODE(fa.getCurrentTradeFromAll().getTEK_CODE());
                modifyfa.getCurrentTradeFromAll().setTEK(fa.getCurrentTradeFromAll().getTEK());
                modifyList.add(modifyfa);
            }
            cancelPackageSell(modifyList);
            packageSell(faList);
        } catch (Exception ex) {
            throw new TException(ex);
        }
    }

    @Override
    public Fa saveToEndOfDeprication(Fa fa) throws Exception {
        return null;
    }
    @Override
    public void executeDepriciation(Fa fa) {
    }

	/**
	 * This overload is not part of FaManager. It exposes the depCode and asstKindCode arguments
	 * that the four-argument version sets to null.
	 */
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo,
			int fiscalyear, String depCode, String asstKindCode)
			throws Exception {
		
        AssetGetter logic = (AssetGetter) getComponent(AssetGetter.class);
        return logic.getFa(kaiCode, assetNo, assetSubNo, fiscalyear, depCode, asstKindCode);
	}

	
}
