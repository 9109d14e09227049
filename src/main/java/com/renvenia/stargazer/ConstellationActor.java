/*
 * Draws a constellation. It reads a shape file of line and path entries into stars joined by
 * links, scales the shape to the actor's width and gives each star a random depth. setRotation
 * turns every star by the current angles and, with perspective on, projects it through the actor's
 * own camera into displayPosition. draw places the star sprites and line segments from those
 * positions around the actor's centre. Links hold the same Star objects that getOrCreatePoint
 * returns, so moving a star moves every line touching it.
 */
package com.renvenia.stargazer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConstellationActor extends Actor {
    /* flag to enable projection */
    private boolean perspective = true;
    
    /* x, y are fields of parent class Actor */
    /* color (r, g, b, a) is a field of parent class Actor */
    private float zoom;
    
    /**
     * When true, draw shows every link, not only those that updateVisibility marked active.
     */
    private boolean showHidden = false;

    private TextureRegion starTexture;

    /**
     * Star objects, reused by exact x and y match in getOrCreatePoint.
     */
    private List points;
    /**
     * Link objects, in the order they were added.
     */
    private List lines;
    
    private ShapeRenderer lineRenderer;
    /**
     * Rebuilt by setRotation for each new pair of angles.
     */
    private Matrix4 rotationMatrix;
    
    public float rotationX;
    public float rotationY;
    
    /**
     * Used only to project and unproject star positions.
     */
    private PerspectiveCamera camera;
    
    /**
     * Window depths of the front (z = width/2) and back (z = -width/2) of the shape's volume;
     * random star depths are picked between them.
     */
    private float minDepth;
    private float maxDepth;

    public ConstellationActor(float x, float y, float width, float height, TextureRegion starTexture) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        
        this.starTexture = starTexture;
        
        this.points = new ArrayList();
        this.lines = new ArrayList();
        this.lineRenderer = new ShapeRenderer();
        this.rotationMatrix = new Matrix4();

        /* far - near = width */
        camera = new PerspectiveCamera(40, width, height);
        // With the camera at z = 2*width looking down the negative z axis, the near and far planes
        // lie at z = width and z = 0.
        camera.near = width;
        camera.far = width * 2;
        /* put camera far from origin in positive Z direction */
        camera.position.set(0, 0, width * 2);
        camera.update();
        
        /* project minimal depth */
        Vector3 location = new Vector3();
        location.set(0, 0, width / 2);
        // The viewport origin is offset by half the size, the same offsets every later project and
        // unproject call uses, so projected x and y are measured from the actor's centre.
        camera.project(location, -width / 2, -height / 2, width, height);
        minDepth = location.z;
        
        /* project maximum depth */
        location.set(0, 0, -width / 2);
        camera.project(location, -width / 2, -height / 2, width, height);
        maxDepth = location.z;
    }

    /**
     * Reuses existing stars at both ends, so links with a common endpoint share one Star.
     */
    private void addLine(float fx, float fy, float tx, float ty) {
        Link line = new Link(getOrCreatePoint(fx, fy), getOrCreatePoint(tx, ty));
        lines.add(line);
    }
    
    /* maps a point given in viewport coordinates back into world space */
    private void unprojectPoint(Vector3 point, float x, float y, float viewportWidth, float viewportHeight) {
        // Reverses camera.project for the same viewport: x and y become normalised device
        // coordinates, window depth 0..1 becomes -1..1, and the inverse projection-view matrix
        // gives world coordinates. For example, with x = -width/2 a window x of 0 gives 2*(0 +
        // width/2)/width - 1 = 0.
        float sx = point.x;
        float sy = point.y;
        
        point.x = (2f * (sx - x) / (viewportWidth)) - 1f;
        point.y = (2f * (sy - y) / (viewportHeight)) - 1f;
        point.z = (2f * point.z) - 1f;
        point.prj(camera.invProjectionView);
    }

    /**
     * Searches all stars linearly with exact float equality. While a shape is being read the
     * positions are raw shape coordinates; after the transformation phase a lookup compares
     * against transformed values.
     */
    private Star getOrCreatePoint(float x, float y) {
        Star newPoint;
        
        Iterator i = points.iterator();
        while (i.hasNext()) { 
            newPoint = (Star) i.next();
            if (newPoint.position.x == x && newPoint.position.y == y) {
                return newPoint;
            }
        }
        
        newPoint = new Star(x, y);
        points.add(newPoint);
        return newPoint;
    }
    
    /**
     * Reads three kinds of entry and ignores all other lines. "line fx fy tx ty" adds one link,
     * "rotate x y" fixes the angles, and "path" follows m, M, l, L and z commands with coordinate
     * pairs. Afterwards it centres and scales all stars, assigns depths, adds extra stars and
     * applies the rotation.
     */
    private void parseShape(String shapeDescription) {
        float shapeRotationX = 0;
        float shapeRotationY = 0;
        
        // The bounds start at 9999 and -9999, so the first point read sets both edges of the box.
        float minX = 9999;
        float maxX = -9999;
        float minY = 9999;
        float maxY = -9999;
        
        boolean rotate = false;
        
        String[] rows = shapeDescription.split("\n");
        for (int i = 0; i < rows.length; i++) {
            String s = rows[i];
            
            if (s.startsWith("line ")) {
                // Splits on spaces only, so the four numbers must be separated by spaces; fewer
                // fields throw ArrayIndexOutOfBoundsException.
                String[] parts = s.split("[ ]+");
                
                float fx = Float.parseFloat(parts[1]);
                float fy = Float.parseFloat(parts[2]);

                float tx = Float.parseFloat(parts[3]);
                float ty = Float.parseFloat(parts[4]);
                
                maxX = Math.max(maxX, Math.max(fx, tx));
                maxY = Math.max(maxY, Math.max(fy, ty));

                minX = Math.min(minX, Math.min(fx, tx));
                minY = Math.min(minY, Math.min(fy, ty));
                
                addLine(fx, fy, tx, ty);
            }
            
            if (s.startsWith("rotate ")) {
                // Splits on spaces and commas, so "rotate 30,45" and "rotate 30 45" both read x =
                // 30 and y = 45.
                String[] parts = s.split("[ ,]+");
                
                shapeRotationX = Float.parseFloat(parts[1]);
                shapeRotationY = Float.parseFloat(parts[2]);
                
                rotate = true;
            }
            
            if (s.startsWith("path ")) {
                String[] parts = s.split("[ ,]+");
                
                /* previous point of the path */
                float fx = 0;
                float fy = 0;
                /* horizontal coordinate of the point being read */
                float vx = 0;
                /* first point for 'z' command */
                float firstX = 0;
                float firstY = 0;
                
                /* are coordinates relative to the previous point? */
                boolean isMove = false;
                /* do we process value of horizontal coordinate? */
                boolean isX = true;
                /* amount of points read since the last moveto */
                int numPoints = 0;
                
                // Number tokens alternate x then y, and commands only change the mode: lower-case
                // m and l add the previous point, upper-case M and L do not. For example "path m
                // 0,0 10,0 0,10 z" reads (0,0), (10,0) and (10,10), links (0,0)-(10,0) and
                // (10,0)-(10,10), and z adds (10,10)-(0,0).
                for (int j = 1; j < parts.length; j++) {
                    if (parts[j].equals("m")) {
                        isMove = true;
                        isX = true;
                        // m and M reset the previous point to the origin and restart the point
                        // count, so a later m is measured from (0,0), not from where the path
                        // stopped.
                        fx = fy = 0;
                        numPoints = 0;
                        continue;
                    }
                    
                    if (parts[j].equals("M")) {
                        isMove = false;
                        isX = true;
                        fx = fy = 0;
                        numPoints = 0;
                        continue;
                    }
                    
                    if (parts[j].equals("l")) {
                        isMove = true;
                        continue;
                    }
                    
                    if (parts[j].equals("L")) {
                        isMove = false;
                        continue;
                    }
                    
                    if (parts[j].equals("z") || parts[j].equals("Z")) {
                        // Links the current point back to the first point after the last m or M;
                        // the current point itself does not move.
                        addLine(fx, fy, firstX, firstY);
                        continue;
                    }
                    
                    /* this block should be the last, because it relies on previous x and y */
                    float val = Float.parseFloat(parts[j]);
                    if (isX == true) {
                        /* x gets value */
                        vx = val + (isMove == true ? fx : 0);
                        maxX = Math.max(maxX, vx);
                        minX = Math.min(minX, vx);
                        /* next scan y */
                        isX = false;
                    } else {
                        /* y gets value */
                        float vy = val + (isMove == true ? fy : 0);
                        maxY = Math.max(maxY, vy);
                        minY = Math.min(minY, vy);
                        
                        /* remember first point, connect the others to the previous one */
                        numPoints++;
                        if (numPoints == 1) {
                            firstX = vx;
                            firstY = vy;
                        } else {
                            addLine(fx, fy, vx, vy);
                        }
                        
                        fy = vy;
                        fx = vx;
                        /* next scan x */
                        isX = true;
                    }
                }
            }
        }
        
        /* now points are set up, do transformation phase */
        
        /* shape center offset */
        float offsetX = -(maxX + minX) / 2f;
        float offsetY = -(maxY + minY) / 2f;

        /* scale factor */
        float s = width / Math.max(maxX - minX, maxY - minY);
        
        /* make center of coordinate system actor's center */
        for (Iterator i = points.iterator(); i.hasNext();) {
            Star p = (Star) i.next();
            
            // Centring comes before scaling so the shape scales around its middle.
            p.position.add(offsetX, offsetY, 0);
            /* mirror y coordinate for it grows upward */
            p.position.scale(s, -s, s);
            
            if (perspective == true) {
                // Treats the scaled x and y as centred window coordinates and picks a window depth
                // between minDepth and maxDepth; unprojecting gives a world point that projects
                // back to the same x and y before rotation, whatever its depth.
                p.position.z = minDepth + (float) Math.random() * (maxDepth - minDepth);

                unprojectPoint(p.position, -width/2, -height/2, width, height);
            } else {
                // Without perspective, x and y stay as scaled and z is drawn uniformly from
                // -width/2 to width/2.
                p.position.z = (float) Math.random() * width - width / 2f;
            }
        }

        /* copy depth coords of 'from' end to 'to' end */
        for (Iterator i = lines.iterator(); i.hasNext();) {
            Link line = (Link) i.next();
            
            // About half the links, picked at random, copy the depth. With perspective the copy is
            // made in window space: the 'to' end takes the 'from' end's window z and is
            // unprojected again, so its screen x and y stay put. A star ending several links can
            // be changed more than once, and the last copy wins.
            if (MathUtil.randomRange(0, 1) < 0.5f) {
                if (perspective == true) {
                    line.from.displayPosition.set(line.from.position);
                    camera.project(line.from.displayPosition, -width/2, -height/2, width, height);
                    
                    line.to.displayPosition.set(line.to.position);
                    camera.project(line.to.displayPosition, -width/2, -height/2, width, height);
                    
                    line.to.displayPosition.z = line.from.displayPosition.z;
                    line.to.position.set(line.to.displayPosition);
                    unprojectPoint(line.to.position, -width/2, -height/2, width, height);
                } else {
                    line.to.position.z = line.from.position.z;
                }
            }
        }
        
        // One extra star for every ten of the shape, counted before any is added. For example, 95
        // stars lead to 9 extra stars.
        int extraStars = points.size()/10;
        for (int i = 0; i < extraStars; i++) {
            // Extra stars get no links and are spread over a width-by-width square around the
            // centre, using width for both axes.
            Star randomPoint = getOrCreatePoint(
                    (float) Math.random() * width - width / 2f, 
                    (float) Math.random() * width - width / 2f);
            
            if (perspective == true) {
                randomPoint.position.z = minDepth + (float) Math.random() * (maxDepth - minDepth);
                unprojectPoint(randomPoint.position, -width/2, -height/2, width, height);
            } else {
                randomPoint.position.z = (float) Math.random() * width - width / 2f;
            }
        }
        
        /* if random rotation should be done */
        if (rotate == false) {
            // Without a rotate entry, each angle is +130 or -130 with equal chance.
            shapeRotationX = (Math.random() > 0.5 ? 1 : -1) * 130;
            shapeRotationY = (Math.random() > 0.5 ? 1 : -1) * 130;
        }
        
        // Fills displayPosition and depth for every star, extra ones included, so draw has values
        // right after loading.
        setRotation(shapeRotationX, shapeRotationY);
    }

    public final void setZoom(float zoom) {
        this.zoom = zoom;
    }
    
    /**
     * Stores the rotated copy of each star in displayPosition, where draw places it.
     * depth keeps the rotated world z from before projection.
     */
    public final void setRotation(float x, float y) {
        this.rotationX = x;
        this.rotationY = y;
        
        // x is passed as yaw and y as pitch, with roll 0. Each call recomputes every star from its
        // unrotated position, so repeated calls do not add up.
        rotationMatrix.setFromEulerAngles(x, y, 0);

        for (Iterator i = points.iterator(); i.hasNext();) {
            Star point = (Star) i.next();
            point.displayPosition.set(point.position);
            point.displayPosition.rot(rotationMatrix);
            point.depth = point.displayPosition.z;
            
            if (perspective == true) {
                // With perspective, displayPosition becomes centred window coordinates; draw reads
                // only its x and y and takes the sprite scale from depth.
                camera.project(point.displayPosition, -width/2, -height/2, width, height);
            }
        }
    }
    
    /**
     * Reads the whole internal file, ending each line with a newline, and parses it. A read
     * failure inside the inner try skips parsing, and an IOException on close is printed. Stars
     * and links from an earlier call are kept, so a second load adds to the same lists and
     * re-centres and re-scales all stars together.
     */
    public final void loadShape(String fileName) {
        try {
            InputStream istream = Gdx.files.internal(fileName).read();
            String shapeDescription;
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(istream));
                
                StringBuffer buf = new StringBuffer();
                String line = reader.readLine();
                while (line != null) {
                    buf.append(line);
                    buf.append("\n");
                    
                    line = reader.readLine();
                }

                shapeDescription = buf.toString();
                
                reader.close();
                
            } catch (Exception e) {
                /* an unreadable shape is skipped */
                shapeDescription = null;
            }

            if (shapeDescription != null) {
                parseShape(shapeDescription);
            }

            istream.close();
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public final void setShowHidden(boolean value) {
        this.showHidden = value;
    }
    
    public final void updateVisibility(float activeLinesProbability) {
        for (Iterator i = lines.iterator(); i.hasNext();) {
            Link line = (Link) i.next();
            
            // Each call makes the choice afresh for every link: a link is active when a new
            // MathUtil.randomRange(0, 1) value falls below the probability.
            if (MathUtil.randomRange(0, 1) < activeLinesProbability) {
                line.active = true;
            }
            else {
                line.active = false;
            }
        }
    }
    
    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        Color c = color;
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        
        for (Iterator i = points.iterator(); i.hasNext();) {
            Star point = (Star) i.next();
            
            // The scale comes from the rotated world depth: depth -width/2 gives 0.5, 0 gives 0.75
            // and width/2 gives 1.0, so stars with larger z draw larger.
            float scale = (point.depth + width / 2f) / (2f * width);
            scale += 0.5f;
            
            // The sprite is 15 by 15 with its origin at (8, 8), so it scales about that point, and
            // subtracting 8 puts that point on the star.
            batch.draw(starTexture, x + width / 2f + point.displayPosition.x - 8, y + height / 2f + point.displayPosition.y - 8, 8f, 8f, 15f, 15f, scale, scale, 0);
        }

        // Ends the batch so the ShapeRenderer can draw, and begins it again at the end; the caller
        // must have begun the batch before calling draw.
        batch.end();

        // Uses the batch's projection so lines and sprites share coordinates.
        lineRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        
        /* enable line smoothing and blending */
        lineRenderer.begin(ShapeRenderer.ShapeType.Line);
        // Line alpha ignores the colour's own alpha and scales with zoom; zoom starts at 0, so
        // lines stay invisible until setZoom gives a positive value.
        lineRenderer.setColor(c.r, c.g, c.b, 0.5f * zoom * parentAlpha);
        Gdx.gl.glHint(GL10.GL_LINE_SMOOTH_HINT, GL10.GL_NICEST);
        Gdx.gl.glEnable(GL10.GL_LINE_SMOOTH);
        Gdx.gl.glEnable(GL10.GL_BLEND);
        for (Iterator i = lines.iterator(); i.hasNext();) {
            Link line = (Link) i.next();
            
            // Lines use displayPosition directly, without the 8-pixel offset the sprites need.
            if (line.active == true || showHidden == true) {
                lineRenderer.line(
                        x + width / 2f + line.from.displayPosition.x, 
                        y + height / 2f + line.from.displayPosition.y, 
                        x + width / 2f + line.to.displayPosition.x, 
                        y + height / 2f + line.to.displayPosition.y);
            }
        }
        lineRenderer.end();
        
        batch.begin();
    }

    @Override
    public final Actor hit(float x, float y) {
        // Returning null means the actor never takes touch input.
        return null;
    }
}
