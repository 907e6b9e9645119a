/*
 * Draws a status banner on top of the title screen after each of its renders. The banner has a
 * full-size background texture, an ok or error icon chosen by FENRENOR_SUPERLIB_LOADED_TEXT_OK,
 * and up to two 40-character lines of text from SuperLibLoadedTextInputProcedure. Three static
 * fields carry the slide animation from frame to frame: startTime marks the first title-screen
 * render, and after 15 seconds reverseAnimation flips so that slideProgress runs back down and the
 * banner slides off to the left. Render state is changed before drawing and put back at the end of
 * each call.
 */
package de.fenrenor.superlib.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import de.fenrenor.superlib.network.FenrenorSuperlibModVariables;
import de.fenrenor.superlib.procedures.SuperLibLoadedTextInputProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class SuperLibLoadedOverlay {
    /**
     * These fields are shared by every title-screen render and are never reset, so once the banner
     * has slid out it stays hidden for the rest of the session, even if the title screen is shown
     * again.
     */
    private static float slideProgress = 0.0F;
    /**
     * Zero means the animation has not started yet; the first title-screen render stores the clock
     * here, and the 15-second timer counts from that moment.
     */
    private static long startTime = 0;
    private static boolean reverseAnimation = false;

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void eventHandler(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof TitleScreen) {
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }

            long elapsedTime = System.currentTimeMillis() - startTime;

            if (elapsedTime >= 15000 && !reverseAnimation) {
                reverseAnimation = true;
            }

            float animationSpeed = 0.08F;

            if (!reverseAnimation) {
                if (slideProgress < 9.0F) {
                    // Progress advances once per frame, so the speed follows the frame rate. The
                    // step shrinks as p² nears 1.1: from 0 the first step is 0.08 × 1.1 = 0.088,
                    // and progress settles near 1.05, well under the 9 limit, which puts the icon
                    // at about x = 6.
                    slideProgress += animationSpeed * (1.1F - slideProgress * slideProgress);
                }
            } else {
                if (slideProgress > 0.0F) {
                    // Backward steps grow with p², so the exit is quicker than the entry. The last
                    // step can leave progress slightly below 0, and the > 0 check then holds it
                    // there.
                    slideProgress -= animationSpeed * (1.1F + slideProgress * slideProgress);
                }
            }

            int w = event.getScreen().f_96543_;
            int h = event.getScreen().f_96544_;

            // Depth test and depth writes are turned off so the banner draws over the title screen
            // whatever its depth. Blending mixes colour by source alpha and writes the source
            // alpha unchanged.
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE,
                    GlStateManager.DestFactor.ZERO);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

            // At progress 0 the 128-wide icon sits at x = -128 and the text starts 300 units to
            // the left, both fully off screen; at progress 1 the icon lands at x = 0.
            float imageSlideX = -128.0F + 128.0F * slideProgress;
            float textSlideX = -300.0F + 300.0F * slideProgress;

            event.getGuiGraphics().m_280163_(new ResourceLocation("fenrenor_superlib:textures/screens/empty.png"), 0, 0,
                    0, 0, w, h, w, h);

            if (FenrenorSuperlibModVariables.FENRENOR_SUPERLIB_LOADED_TEXT_OK) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("fenrenor_superlib:textures/screens/ui_load_ok_small.png"), Math.round(imageSlideX), 5,
                        0, 0, 128, 32, 128, 32);
            } else {
                event.getGuiGraphics().m_280163_(new ResourceLocation("fenrenor_superlib:textures/screens/ui_load_error_small.png"), Math.round(imageSlideX), 5,
                        0, 0, 128, 32, 128, 32);
            }

            event.getGuiGraphics().m_280168_().m_85836_();
            event.getGuiGraphics().m_280168_().m_85841_(0.5F, 0.5F, 0.5F);

            int scaledX = 38;
            int scaledY = 18;
            String fullText = SuperLibLoadedTextInputProcedure.execute();
            // The text is cut into 40-character lines. A 95-character string shows characters 0–39
            // and 40–79, and its last 15 are not drawn; a string of 40 or fewer characters gives
            // an empty second line.
            String firstPart = fullText.length() > 40 ? fullText.substring(0, 40) : fullText;
            event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, firstPart, (int) (textSlideX + scaledX), scaledY, -1, false);

            scaledX = 38;
            scaledY = 30;
            String secondPart = fullText.length() > 40 ? fullText.substring(40, Math.min(fullText.length(), 80)) : "";
            event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, secondPart, (int) (textSlideX + scaledX), scaledY, -1, false);

            event.getGuiGraphics().m_280168_().m_85849_();

            // Depth writes, default blending, depth test and white colour are restored so that
            // later rendering does not inherit the overlay's state.
            RenderSystem.depthMask(true);
            RenderSystem.defaultBlendFunc();
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
