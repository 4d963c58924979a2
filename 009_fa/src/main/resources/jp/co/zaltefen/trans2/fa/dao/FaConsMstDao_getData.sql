SELECT
	cons.*
FROM
	FA_CONS_MST cons
WHERE
	(/*condition.kaiCode*/'' IS NULL OR cons.KAI_CODE = /*condition.kaiCode*/'')
	AND (/*condition.codeFront*/'' IS NULL OR cons.CONS_CODE LIKE /*condition.codeFront*/'')
	AND (/*condition.codeFrom*/'' IS NULL OR cons.CONS_CODE >= /*condition.codeFrom*/'')
	AND (/*condition.codeTo*/'' IS NULL OR cons.CONS_CODE <= /*condition.codeTo*/'')
	AND (/*condition.namesLike*/'' IS NULL OR cons.CONS_NAME LIKE /*condition.namesLike*/'')
	AND (/*condition.namekLike*/'' IS NULL OR cons.CONS_NAME_K LIKE /*condition.namekLike*/'')
	AND (/*condition.termBasisDate*/null IS NULL OR (cons.STR_DATE <= /*condition.termBasisDate*/null AND cons.END_DATE >= /*condition.termBasisDate*/null))
ORDER BY
	cons.KAI_CODE, cons.CONS_CODE
