SELECT
	det.KAI_CODE, det.CONS_CODE, cons.CONS_NAME_S, det.DET_CODE, det.DET_NAME, det.DET_NAME_S, det.DET_NAME_K, det.DET_ESTIMATED_LIFE,
	det.STR_DATE, det.END_DATE, det.INP_DATE, det.UPD_DATE, det.PRG_ID, det.USR_ID
FROM
	FA_DET_MST det
	LEFT OUTER JOIN FA_CONS_MST cons ON det.KAI_CODE = cons.KAI_CODE AND det.CONS_CODE = cons.CONS_CODE
WHERE
	(/*condition.kaiCode*/'' IS NULL OR det.KAI_CODE = /*condition.kaiCode*/'')
	AND (/*condition.consCode*/'' IS NULL OR det.CONS_CODE = /*condition.consCode*/'')
	AND (/*condition.codeFront*/'' IS NULL OR det.DET_CODE LIKE /*condition.codeFront*/'')
	AND (/*condition.codeFrom*/'' IS NULL OR det.DET_CODE >= /*condition.codeFrom*/'')
	AND (/*condition.codeTo*/'' IS NULL OR det.DET_CODE <= /*condition.codeTo*/'')
	AND (/*condition.namesLike*/'' IS NULL OR det.DET_NAME LIKE /*condition.namesLike*/'')
	AND (/*condition.namekLike*/'' IS NULL OR det.DET_NAME_K LIKE /*condition.namekLike*/'')
	AND (/*condition.termBasisDate*/null IS NULL OR (det.STR_DATE <= /*condition.termBasisDate*/null AND det.END_DATE >= /*condition.termBasisDate*/null))
ORDER BY
	det.KAI_CODE, det.CONS_CODE, det.DET_CODE
