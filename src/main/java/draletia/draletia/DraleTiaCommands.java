/*
 * Registers the /draletia locate commands with the server dispatcher. Each leaf reads its
 * structure's saved-data record and sends the stored coordinates back to the command source. The
 * answer depends on a generator having already called markGenerated; until then the record keeps
 * its defaults, and the command reports failure instead of printing zeros.
 */
package draletia.draletia;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "draletia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DraleTiaCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Builds /draletia locate purpur_hotel and /draletia locate noob_house; each
        // leaf runs one locate method.
        dispatcher.register(
                Commands.m_82127_("draletia")
                        .then(
                                Commands.m_82127_("locate")
                                        .then(
                                                Commands.m_82127_("purpur_hotel")
                                                        .executes(context -> locatePurpurHotel(context.getSource()))
                                        )
                                        .then(
                                                Commands.m_82127_("noob_house")
                                                        .executes(context -> locateNoobHouse(context.getSource()))
                                        )
                        )
        );
    }

    /**
     * Returns 1 after reporting coordinates and 0 when nothing is recorded; the dispatcher takes
     * this as the command result. The level comes from the server (m_81377_ then m_129783_), not
     * from where the source stands.
     */
    private static int locatePurpurHotel(CommandSourceStack source) {
        ServerLevel level = source.m_81377_().m_129783_();
        PurpurHotelData data = PurpurHotelData.get(level);

        // Tests the flag rather than the coordinates, because 0, 0, 0 is also the unset default
        // and can't be told apart from a real location.
        if (!data.isGenerated()) {
            source.m_81352_(Component.m_237113_("Purpur Hotel has not generated in this world yet."));
            return 0;
        }

        // X and Z are the structure's center and Y is its placement height, e.g. "Purpur Hotel is
        // at X: 600, Y: 64, Z: 20".
        source.m_288197_(() -> Component.m_237113_(
                "Purpur Hotel is at X: " + data.getX() +
                        ", Y: " + data.getY() +
                        ", Z: " + data.getZ()
        ), false);

        return 1;
    }

    /**
     * Same flow as locatePurpurHotel but reads NoobHouseData, so the two structures are tracked
     * separately.
     */
    private static int locateNoobHouse(CommandSourceStack source) {
        ServerLevel level = source.m_81377_().m_129783_();
        NoobHouseData data = NoobHouseData.get(level);

        if (!data.isGenerated()) {
            source.m_81352_(Component.m_237113_("Noob House has not generated in this world yet."));
            return 0;
        }

        source.m_288197_(() -> Component.m_237113_(
                "Noob House is at X: " + data.getX() +
                        ", Y: " + data.getY() +
                        ", Z: " + data.getZ()
        ), false);

        return 1;
    }
}
