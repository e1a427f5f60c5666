/*
 * Wraps one of seven screen actions and its arguments in a single a_2 object so the action can run
 * later through invoke(). Each constructor sets pageIndex to a value from 0 to 6 and puts its
 * seven arguments into the seven shared slots. invoke switches on pageIndex, casts each slot back
 * to the type that constructor stored, and calls the matching top-level function. The mapping
 * between slots and parameters differs for each index, so a constructor and its branch in invoke
 * must always be changed together.
 */
package cn.seltalio.gaokao.AI

import F5.a_2
import Q5.t_2
import android.content.Context
import cn.seltalio.gaokao.AuthViewModel
import cn.seltalio.gaokao.HomePage.launchSearch
import cn.seltalio.gaokao.HomePage.selectOptionAndLoad
import cn.seltalio.gaokao.LuQuLv.LQLViewModel
import cn.seltalio.gaokao.LuQuLv.refreshSearchData
import cn.seltalio.gaokao.chaZhuanYe.navigateToDetail
import cn.seltalio.gaokao.vip.VipViewModel
import cn.seltalio.gaokao.vip.startWeChatPay
import cn.seltalio.gaokao.woDe.launchMemberInfoWithCode
import e0.b0_2
import e0.d1_2

class ScreenLauncher : a_2 {
    /**
     * Only the constructor sets it. invoke uses it to pick a branch, and the else branch expects
     * the layout written by the index-6 constructor.
     */
    @JvmField val pageIndex: Int

    /**
     * The slots are typed Any? so every constructor can share them; their real types depend on
     * pageIndex and are recovered only by the casts in invoke.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: b0_2<*>
    @JvmField val quaternary: Any?
    @JvmField val quinary: Any?
    @JvmField val senary: Any?
    @JvmField val septenary: Any?

    constructor(
        primary: AIViewModel,
        secondary: b0_2<*>,
        quinary: PreferenceRepository,
        septenary: Context,
        quaternary: b0_2<*>,
        tertiary: b0_2<*>,
        senary: b0_2<*>
    ) {
        // Index 0: invoke casts secondary and quaternary to d1_2, so the objects passed in those
        // positions must be d1_2 at runtime.
        pageIndex = 0
        this.primary = primary
        this.secondary = secondary
        this.quinary = quinary
        this.septenary = septenary
        this.quaternary = quaternary
        this.tertiary = tertiary
        this.senary = senary
    }

    constructor(
        primary: t_2,
        secondary: String,
        quaternary: String,
        quinary: String,
        tertiary: b0_2<*>,
        senary: b0_2<*>,
        septenary: b0_2<*>
    ) {
        // Index 1: the three strings, kept in secondary, quaternary and quinary, reach
        // launchSearch in that order.
        pageIndex = 1
        this.primary = primary
        this.secondary = secondary
        this.quaternary = quaternary
        this.quinary = quinary
        this.tertiary = tertiary
        this.senary = senary
        this.septenary = septenary
    }

    constructor(
        tertiary: b0_2<*>,
        secondary: t_2,
        senary: b0_2<*>,
        quaternary: b0_2<*>,
        quinary: b0_2<*>,
        septenary: b0_2<*>,
        primary: String
    ) {
        // Index 2: the String comes last among the parameters but is stored in primary, and invoke
        // passes it back as the last argument.
        pageIndex = 2
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
        this.senary = senary
        this.quaternary = quaternary
        this.quinary = quinary
        this.septenary = septenary
    }

    constructor(
        primary: String,
        secondary: LQLViewModel,
        tertiary: b0_2<*>,
        senary: b0_2<*>,
        quaternary: b0_2<*>,
        quinary: b0_2<*>,
        septenary: b0_2<*>
    ) {
        // Index 3: primary holds the String and secondary holds the LQLViewModel.
        pageIndex = 3
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.senary = senary
        this.quaternary = quaternary
        this.quinary = quinary
        this.septenary = septenary
    }

    constructor(
        primary: b2.r_2,
        tertiary: b0_2<*>,
        senary: b0_2<*>,
        secondary: b0_2<*>,
        quaternary: b0_2<*>,
        quinary: b0_2<*>,
        septenary: String
    ) {
        // Index 4: septenary holds the String and primary holds the b2.r_2.
        pageIndex = 4
        this.primary = primary
        this.tertiary = tertiary
        this.senary = senary
        this.secondary = secondary
        this.quaternary = quaternary
        this.quinary = quinary
        this.septenary = septenary
    }

    constructor(
        primary: VipViewModel,
        quaternary: t_2,
        tertiary: b0_2<*>,
        quinary: kotlin.jvm.internal.v_2<*>,
        septenary: Context,
        secondary: b0_2<*>,
        senary: b0_2<*>
    ) {
        // Index 5: quinary holds the v_2, and secondary must be a d1_2 at runtime because of the
        // cast in invoke.
        pageIndex = 5
        this.primary = primary
        this.quaternary = quaternary
        this.tertiary = tertiary
        this.quinary = quinary
        this.septenary = septenary
        this.secondary = secondary
        this.senary = senary
    }

    constructor(
        primary: t_2,
        secondary: String,
        tertiary: b0_2<*>,
        quaternary: kotlin.jvm.internal.x_2<*>,
        quinary: AuthViewModel,
        senary: b2.r_2,
        septenary: Context
    ) {
        // Index 6 is handled by the else branch, not by an explicit 6 case.
        pageIndex = 6
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
        this.senary = senary
        this.septenary = septenary
    }

    // Runs the screen action chosen by pageIndex with the captured arguments.
    override fun invoke(): Any? {
        // Each branch's arguments follow its constructor's parameter order. A wrong cast throws
        // ClassCastException only when invoke runs, not when the object is built.
        return when (pageIndex) {
            0 -> aiDetailPageSave(primary as AIViewModel, secondary as d1_2<*>, quinary as PreferenceRepository, septenary as Context, quaternary as d1_2<*>, tertiary, senary as b0_2<*>)
            1 -> launchSearch(primary as t_2, secondary as String, quaternary as String, quinary as String, tertiary, senary as b0_2<*>, septenary as b0_2<*>)
            2 -> selectOptionAndLoad(tertiary, secondary as t_2, senary as b0_2<*>, quaternary as b0_2<*>, quinary as b0_2<*>, septenary as b0_2<*>, primary as String)
            3 -> refreshSearchData(primary as String, secondary as LQLViewModel, tertiary, senary as b0_2<*>, quaternary as b0_2<*>, quinary as b0_2<*>, septenary as b0_2<*>)
            4 -> navigateToDetail(primary as b2.r_2, tertiary, senary as b0_2<*>, secondary as b0_2<*>, quaternary as b0_2<*>, quinary as b0_2<*>, septenary as String)
            5 -> startWeChatPay(primary as VipViewModel, quaternary as t_2, tertiary, quinary as kotlin.jvm.internal.v_2<*>, septenary as Context, secondary as d1_2<*>, senary as b0_2<*>)
            else -> launchMemberInfoWithCode(primary as t_2, secondary as String, tertiary, quaternary as kotlin.jvm.internal.x_2<*>, quinary as AuthViewModel, senary as b2.r_2, septenary as Context)
        }
    }
}
