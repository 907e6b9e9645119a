/*
 * Declares three boolean game rules as static keys, created when the class loads. The join sound
 * and leave sound rules are in the chat category and both are built with false. The admin logging
 * infos rule is in the player category and is built with true.
 */
package de.fenrenor.superlib.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FenrenorSuperlibModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> SUPER_LIB_ENABLE_JOIN_SOUND = GameRules.m_46189_("superLibEnableJoinSound",
            GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(false));

    public static final GameRules.Key<GameRules.BooleanValue> SUPER_LIB_ENABLE_ADMIN_LOGGING_INFOS = GameRules.m_46189_("superLibEnableAdminLoggingInfos",
            GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));

    public static final GameRules.Key<GameRules.BooleanValue> SUPER_LIB_ENABLE_LEAVE_SOUND = GameRules.m_46189_("superLibEnableLeaveSound",
            GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(false));
}
